/*
 * Turns a custom-claims failure event into a handler message for CustomClaimsChain. The message
 * has arg1 1 plus the event's code and message under the chain's CODE and MESSAGE keys, and is
 * sent with what CUSTOM_CLAIM_MESSAGE_RECEIVED for the subscription resolution chain.
 */
package com.android.mcafee.activation.registration.customclaims

import android.app.Application
import android.os.Message

import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.activation.registration.RegistrationChainHelper
import com.android.mcafee.chain.ActionBaseChainResponse
import com.android.mcafee.eventsbus.Event

class CustomClaimsFailure (application: Application, event: Event) : ActionBaseChainResponse(
    application, event)  {
    val TAG = "EntitlementStrategyFailure"

    override fun fillHandlerMessage(message: Message) {
        message.arg1 = 1
        message?.data?.run {
            // A missing code or message key is written as the text "null", so the chain's
            // empty-string defaults never apply.
            this.putString(CustomClaimsChain.CODE, "${event.data["code"]}")
            this.putString(CustomClaimsChain.MESSAGE, "${event.data["message"]}")
        }
    }

    override fun getChainName(): List<String> {
        return listOf(RegistrationChainHelper.SUBSCRIPTION_RESOLUTION_CHAIN)
    }

    override fun getMessageWhat(): Int {
        return CustomClaimsChain.CUSTOM_CLAIM_MESSAGE_RECEIVED
    }

    override fun performDependencyInjection() {
        ((application) as ActivationComponentProvider).activationComponent.inject(this)
    }

    override fun getTag(): String {
        return TAG;
    }
}
