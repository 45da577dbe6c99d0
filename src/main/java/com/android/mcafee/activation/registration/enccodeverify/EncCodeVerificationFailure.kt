/*
 * Turns a failed decode event into the handler message that EncCodeVerificationChain treats as
 * failure. arg1 is set to 1, and the event's code and message entries are copied into the bundle
 * under the chain's CODE and MESSAGE keys. The what value and the AUTH_STRATEGY_CHAIN name match
 * that chain step.
 */
package com.android.mcafee.activation.registration.enccodeverify

import android.app.Application
import android.os.Message
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.activation.registration.RegistrationChainHelper
import com.android.mcafee.chain.ActionBaseChainResponse
import com.android.mcafee.eventsbus.Event

class EncCodeVerificationFailure(application: Application , event: Event)
    : ActionBaseChainResponse(application, event) {

    val TAG: String = "EncCodeVerificationFailure"

    override fun performDependencyInjection() {
        val activationComponentProvider = application as ActivationComponentProvider
        activationComponentProvider.activationComponent.inject(this)
    }

    override fun getMessageWhat(): Int {
        return EncCodeVerificationChain.VERIFY_ENC_CODE_MESSAGE_RECEIVED
    }

    override fun getTag(): String {
        return TAG
    }

    override fun fillHandlerMessage(message: Message) {
        // 1 is the value that handleVerificationResult turns into a ChainError built from the two
        // strings below.
        message.arg1 = 1
        message.data.putString(EncCodeVerificationChain.CODE, event.data[EncCodeVerificationChain.CODE].toString())
        message.data.putString(EncCodeVerificationChain.MESSAGE, event.data[EncCodeVerificationChain.MESSAGE].toString())
    }

    override fun getChainName(): List<String> {
        return listOf(RegistrationChainHelper.AUTH_STRATEGY_CHAIN)
    }
}
