/*
 * Builds the success counterpart of that message: arg1 is 0 and the bundle carries the
 * act_code_ref_id taken from the event. EncCodeVerificationChain then writes that id to the chain
 * output next to the encoded code. The what value and chain name are the same as in the failure
 * response, so only arg1 tells the two apart.
 */
package com.android.mcafee.activation.registration.enccodeverify

import android.app.Application
import android.os.Message
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.activation.registration.RegistrationChainHelper
import com.android.mcafee.chain.ActionBaseChainResponse
import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog

class EncCodeVerificationSuccess(application: Application , event: Event)
    : ActionBaseChainResponse(application, event) {

    val TAG: String = "EncCodeVerificationSuccess"
    override fun performDependencyInjection() {
        val activationComponentProvider = application as ActivationComponentProvider
        activationComponentProvider.activationComponent.inject(this)
    }
    override fun getTag(): String {
        return TAG
    }
    override fun fillHandlerMessage(message: Message) {
        // 0 selects the success branch in handleVerificationResult.
        message.arg1 = 0
        McLog.d(TAG, "code to send out : "
                + event.data[EncCodeVerificationChain.ACT_CODE_REF_ID])
        message.data.putString(EncCodeVerificationChain.ACT_CODE_REF_ID,
            event.data[EncCodeVerificationChain.ACT_CODE_REF_ID].toString())
    }

    override fun getChainName(): List<String> {
        return listOf(RegistrationChainHelper.AUTH_STRATEGY_CHAIN)
    }

    override fun getMessageWhat(): Int {
        return EncCodeVerificationChain.VERIFY_ENC_CODE_MESSAGE_RECEIVED
    }
}
