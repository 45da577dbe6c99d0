/*
 * Turns a subscription-creation failure event into a handler message for CreateSubscriptionChain.
 * The message has arg1 1 plus the event's code and message, and is addressed by what
 * CREATE_SUBSCRIPTION_MESSAGE_RECEIVED and the subscription resolution chain name.
 */
package com.android.mcafee.activation.registration.createsubscription

import android.app.Application
import android.os.Message

import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.activation.registration.RegistrationChainHelper
import com.android.mcafee.chain.ActionBaseChainResponse
import com.android.mcafee.eventsbus.Event

class CreateSubscriptionFailure (application: Application, event: Event) : ActionBaseChainResponse(
    application, event)  {
    val TAG = "CreateSubscriptionFailure"

    override fun fillHandlerMessage(message: Message) {
        message.arg1 = 1
        message?.data?.run {
            // The keys match CreateSubscriptionChain.CODE and MESSAGE. A missing event key arrives
            // as the text "null".
            this.putString(CreateSubscriptionChain.CODE, "${event.data["code"]}")
            this.putString(CreateSubscriptionChain.MESSAGE, "${event.data["message"]}")
        }
    }

    override fun getChainName(): List<String> {
        return listOf(RegistrationChainHelper.SUBSCRIPTION_RESOLUTION_CHAIN)
    }

    override fun getMessageWhat(): Int {
        return CreateSubscriptionChain.CREATE_SUBSCRIPTION_MESSAGE_RECEIVED
    }

    /**
     * Throws ClassCastException if the Application does not implement ActivationComponentProvider.
     */
    override fun performDependencyInjection() {
        ((application) as ActivationComponentProvider).activationComponent.inject(this)
    }

    override fun getTag(): String {
        return TAG;
    }
}
