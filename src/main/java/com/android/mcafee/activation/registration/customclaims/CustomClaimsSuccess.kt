/*
 * Turns a custom-claims success event into a handler message for CustomClaimsChain. It sets arg1
 * to 0 and puts the event's claims under the CLAIMS key, which the chain then passes to the token
 * renewal.
 */
package com.android.mcafee.activation.registration.customclaims

import android.app.Application
import android.os.Message

import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.activation.registration.RegistrationChainHelper
import com.android.mcafee.chain.ActionBaseChainResponse
import com.android.mcafee.eventsbus.Event

class CustomClaimsSuccess (application: Application, event: Event) : ActionBaseChainResponse(
    application, event)  {
    val TAG = "CustomClaimsSuccess"

    override fun fillHandlerMessage(message: Message) {
        message.arg1 = 0
        message?.data?.run {
            // A missing claims entry becomes the string "null", which passes the chain's blank
            // check instead of producing its "No Claims" error.
            this.putString(CustomClaimsChain.CLAIMS, "${event.data["claims"]}")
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
