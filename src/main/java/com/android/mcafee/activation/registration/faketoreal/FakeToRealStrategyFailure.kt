/*
 * Builds the failure reply for FakeToRealChain. The handler message sent to the subscription
 * resolution chain carries what FAKE_TO_REAL_MESSAGE_RECEIVED, arg1 1, and the event's code and
 * message, which the chain turns into a ChainError.
 */
package com.android.mcafee.activation.registration.faketoreal

import android.app.Application
import android.os.Message
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.activation.registration.RegistrationChainHelper
import com.android.mcafee.chain.ActionBaseChainResponse
import com.android.mcafee.eventsbus.Event

class FakeToRealStrategyFailure(application: Application, event: Event) : ActionBaseChainResponse(application, event) {
    val TAG = "FakeToRealStrategyFailure"

    override fun getTag(): String {
        return TAG
    }

    override fun getChainName(): List<String> {
        return listOf(RegistrationChainHelper.SUBSCRIPTION_RESOLUTION_CHAIN)
    }

    override fun getMessageWhat(): Int {
        return FakeToRealChain.FAKE_TO_REAL_MESSAGE_RECEIVED
    }

    override fun fillHandlerMessage(message: Message) {
        // failure
        message.arg1 = 1
        // A missing event entry becomes the text "null" through the nullable toString, not an
        // empty string.
        message.data.putString(FakeToRealChain.CODE, event.data[FakeToRealChain.CODE].toString())
        message.data.putString(FakeToRealChain.MESSAGE, event.data[FakeToRealChain.MESSAGE].toString())
    }

    /**
     * The application must implement ActivationComponentProvider, or the cast throws.
     */
    override fun performDependencyInjection() {
        (application as ActivationComponentProvider).activationComponent.inject(this)
    }
}
