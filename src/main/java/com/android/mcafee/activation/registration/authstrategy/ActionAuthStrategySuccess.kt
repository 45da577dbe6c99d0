/*
 * Carries a success event to the auth strategy chain step as a Message. It uses the same chain
 * name and what value as the failure action, and sets arg1 to 0 with the event's "aai_params" as a
 * string.
 */
package com.android.mcafee.activation.registration.authstrategy

import android.app.Application
import android.os.Message
import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.activation.registration.RegistrationChainHelper
import com.android.mcafee.chain.ActionBaseChainResponse
import com.android.mcafee.eventsbus.Event

/**
 * Success Handler for AuthStrategy Handler from Event Bus to Chain.
 */
@StabilityInferred(parameters = 0)
class ActionAuthStrategySuccess(application: Application, event: Event) :
        ActionBaseChainResponse(application, event) {

    val TAG = "ActionAuthStrategySuccess"

    override fun getTag(): String =
        TAG

    override fun performDependencyInjection() {
        (application as ActivationComponentProvider).activationComponent.inject(this)
    }


    override fun fillHandlerMessage(message: Message) {
        // 0 tells AuthStrategyChain to store "aai_params" in the chain output and complete without
        // an error.
        message.arg1 = 0
        // A missing key becomes the text "null", not null.
        message.data.putString("aai_params", event.data["aai_params"].toString())
    }


    override fun getChainName(): List<String> =
        listOf(RegistrationChainHelper.AUTH_STRATEGY_CHAIN)

    override fun getMessageWhat(): Int =
        AuthStrategyChain.AUTH_STRATEGY_MESSAGE_RECEIVED
}
