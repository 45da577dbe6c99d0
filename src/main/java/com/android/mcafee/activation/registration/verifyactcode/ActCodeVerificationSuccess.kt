/*
 * Reports a successful activation-code verification to ActCodeVerificationChain through
 * ActionBaseChainResponse. It uses the same message what and chain name as
 * ActCodeVerificationFailure but only sets arg1 to 0, which processResponse treats as success.
 */
package com.android.mcafee.activation.registration.verifyactcode

import android.app.Application
import android.os.Message
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.activation.registration.RegistrationChainHelper
import com.android.mcafee.chain.ActionBaseChainResponse
import com.android.mcafee.eventsbus.Event

class ActCodeVerificationSuccess(
    application: Application, event: Event
) : ActionBaseChainResponse(application, event) {
    private val tag = "ActCodeVerificationSuccess"
    override fun getMessageWhat(): Int {
        return ActCodeVerificationChain.VERIFY_ACT_CODE_MESSAGE_RECEIVED
    }

    override fun fillHandlerMessage(message: Message) {
        // No bundle is filled, since processResponse reads none when arg1 is 0.
        message.arg1 = 0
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
     * Casts the application to ActivationComponentProvider, which throws if it does not implement
     * that interface.
     */
    override fun performDependencyInjection() {
        (this.application as ActivationComponentProvider).activationComponent.inject(this)
    }
}
