/*
 * Converts a failed entitlement strategy event into the handler message for
 * EntitlementStrategyChain. arg1 is set to 1, and the event's code and message are copied under
 * the chain's CODE and MESSAGE keys. The response names SUBSCRIPTION_RESOLUTION_CHAIN and uses the
 * what value that the step checks in handleReceivedMessage.
 */
package com.android.mcafee.activation.registration.entitlestrategy

import android.app.Application
import android.os.Message
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.activation.registration.RegistrationChainHelper
import com.android.mcafee.chain.ActionBaseChainResponse
import com.android.mcafee.eventsbus.Event

class EntitlementStrategyFailure (application: Application , event: Event)
    : ActionBaseChainResponse(application, event) {

    val TAG: String = "EntitlementStrategyFailure"

    override fun performDependencyInjection() {
        val activationComponentProvider = application as ActivationComponentProvider
        activationComponentProvider.activationComponent.inject(this)
    }

    override fun getMessageWhat(): Int {
        return EntitlementStrategyChain.ENTITLEMENT_STRATEGY_MESSAGE_RECEIVED
    }

    override fun getTag(): String {
        return TAG
    }

    override fun fillHandlerMessage(message: Message) {
        // 1 selects the ChainError branch of handleStrategyResult.
        message.arg1 = 1
        message.data.putString(EntitlementStrategyChain.CODE,
            event.data[EntitlementStrategyChain.CODE].toString())
        message.data.putString(EntitlementStrategyChain.MESSAGE,
            event.data[EntitlementStrategyChain.MESSAGE].toString())
    }

    override fun getChainName(): List<String> {
        return listOf(RegistrationChainHelper.SUBSCRIPTION_RESOLUTION_CHAIN)
    }
}
