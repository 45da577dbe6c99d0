/*
 * Turns a subscription-creation success event into a handler message for CreateSubscriptionChain.
 * It sets arg1 to 0 and uses the same what value and chain name as the failure path.
 */
package com.android.mcafee.activation.registration.createsubscription

import android.app.Application
import android.os.Message

import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.activation.registration.RegistrationChainHelper
import com.android.mcafee.chain.ActionBaseChainResponse
import com.android.mcafee.eventsbus.Event

class CreateSubscriptionSuccess (application: Application, event: Event) : ActionBaseChainResponse(
    application, event)  {
    val TAG = "CreateSubscriptionSuccess"

    override fun fillHandlerMessage(message: Message) {
        // Only arg1 is set here, so the chain finds no provision_id or id_token in this message
        // and stores empty strings for them.
        message.arg1 = 0
    }

    override fun getChainName(): List<String> {
        return listOf(RegistrationChainHelper.SUBSCRIPTION_RESOLUTION_CHAIN)
    }

    override fun getMessageWhat(): Int {
        return CreateSubscriptionChain.CREATE_SUBSCRIPTION_MESSAGE_RECEIVED
    }

    override fun performDependencyInjection() {
        ((application) as ActivationComponentProvider).activationComponent.inject(this)
    }

    override fun getTag(): String {
        return TAG;
    }
}
