/*
 * Reports a failed activation-code verification to ActCodeVerificationChain through
 * ActionBaseChainResponse. It supplies the message what, the chain name and a fill step that sets
 * arg1 to 1 and copies the event's code and message under the keys processResponse reads.
 */
package com.android.mcafee.activation.registration.verifyactcode

import android.app.Application
import android.os.Message
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.activation.registration.RegistrationChainHelper
import com.android.mcafee.chain.ActionBaseChainResponse
import com.android.mcafee.eventsbus.Event

class ActCodeVerificationFailure(
    application: Application, event: Event
) : ActionBaseChainResponse(application, event) {
    private val tag = "ActCodeVerificationFailure"
    override fun getMessageWhat(): Int {
        return ActCodeVerificationChain.VERIFY_ACT_CODE_MESSAGE_RECEIVED
    }

    override fun fillHandlerMessage(message: Message) {
        message.arg1 = 1
        // message.data creates the bundle if the message had none, so putString needs no null
        // check.
        message.data.putString(ActCodeVerificationChain.CODE, event.data[ActCodeVerificationChain.CODE].toString())
        message.data.putString(ActCodeVerificationChain.MESSAGE, event.data[ActCodeVerificationChain.MESSAGE].toString())
    }

    override fun getChainName(): List<String> {
        return listOf(RegistrationChainHelper.AUTH_STRATEGY_CHAIN)
    }

    override fun getTag(): String {
        return tag
    }

    val TAG: String
        get() = tag

    /**
     * Throws ClassCastException if the application does not implement ActivationComponentProvider.
     */
    override fun performDependencyInjection() {
        (this.application as ActivationComponentProvider).activationComponent.inject(this)
    }
}
