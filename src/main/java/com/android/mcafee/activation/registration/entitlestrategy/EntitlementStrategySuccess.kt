/*
 * Converts a successful entitlement strategy event into the arg1 0 message that
 * EntitlementStrategyChain reads. It carries the strategy, verify code, provision id and id token
 * under the keys that handleStrategyResult expects. It targets SUBSCRIPTION_RESOLUTION_CHAIN with
 * the same what value as the failure response.
 */
package com.android.mcafee.activation.registration.entitlestrategy

import android.app.Application
import android.os.Message
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.activation.registration.RegistrationChainHelper
import com.android.mcafee.chain.ActionBaseChainResponse
import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog

class EntitlementStrategySuccess (application: Application , event: Event)
    : ActionBaseChainResponse(application, event) {

    val TAG: String = "EntitlementStrategySuccess"
    override fun performDependencyInjection() {
        val activationComponentProvider = application as ActivationComponentProvider
        activationComponentProvider.activationComponent.inject(this)
    }
    override fun getTag(): String {
        return TAG
    }
    override fun fillHandlerMessage(message: Message) {
        message.arg1 = 0
        message.data.putString(EntitlementStrategyChain.STRATEGY,
            event.data[EntitlementStrategyChain.STRATEGY].toString())
        // The event holds the code under verifyActivationCode while the chain reads
        // VERIFY_ACT_CODE, so the key is renamed on the way through.
        message.data.putString(EntitlementStrategyChain.VERIFY_ACT_CODE,
            event.data["verifyActivationCode"].toString())
        // provision_id and id_token are plain literals here and in handleStrategyResult, so both
        // sides must change together.
        message.data.putString("provision_id",
            event.data["provision_id"].toString())
        message.data.putString("id_token",
            event.data["id_token"].toString())
        McLog.d(TAG, message.data.getString("provision_id"))
        McLog.d(TAG, "id_token present = " + (message.data.getString("id_token") != null))
    }


    override fun getChainName(): List<String> {
        return listOf(RegistrationChainHelper.SUBSCRIPTION_RESOLUTION_CHAIN)
    }

    override fun getMessageWhat(): Int {
        return EntitlementStrategyChain.ENTITLEMENT_STRATEGY_MESSAGE_RECEIVED
    }
}
