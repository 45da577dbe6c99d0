/*
 * Builds the success reply for FakeToRealChain. The handler message for the subscription
 * resolution chain carries what FAKE_TO_REAL_MESSAGE_RECEIVED, arg1 0, and the event's provision
 * id and id token, which the chain copies into its output map.
 */
package com.android.mcafee.activation.registration.faketoreal

import android.app.Application
import android.os.Message
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.activation.registration.RegistrationChainHelper
import com.android.mcafee.chain.ActionBaseChainResponse
import com.android.mcafee.eventsbus.Event

class FakeToRealStrategySuccess(application: Application, event: Event) : ActionBaseChainResponse(application, event) {
    val TAG = "FakeToRealStrategySuccess"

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
        // success
        message.arg1 = 0
        // A missing event entry becomes the text "null", which the chain then stores as a
        // non-empty value.
        message.data.putString(FakeToRealChain.PROVISION_ID, event.data[FakeToRealChain.PROVISION_ID].toString())
        message.data.putString(FakeToRealChain.ID_TOKEN, event.data[FakeToRealChain.ID_TOKEN].toString())
    }

    /**
     * Needs the application to implement ActivationComponentProvider; otherwise the cast throws.
     */
    override fun performDependencyInjection() {
        (application as ActivationComponentProvider).activationComponent.inject(this)
    }
}
