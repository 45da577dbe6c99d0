/*
 * Carries a failure event to the auth strategy chain step as a Message. It names the target chain
 * and the what value that AuthStrategyChain checks. It then sets arg1 to 1 and copies the event's
 * "code" and "message" in as strings.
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
 * Error Handler for AuthStrategy Handler from Event Bus to Chain.
 */
@StabilityInferred(parameters = 0)
class ActionAuthStrategyFailure(application: Application, event: Event) :
        ActionBaseChainResponse(application, event) {

    val TAG = "ActionAuthStrategyFailure"

    override fun getTag(): String =
        TAG

    override fun performDependencyInjection() {
        (application as ActivationComponentProvider).activationComponent.inject(this)
    }

    override fun fillHandlerMessage(message: Message) {
        // AuthStrategyChain reads arg1 1 as failure and builds a ChainError from the two strings.
        message.arg1 = 1
        // toString() on a missing key gives the text "null" instead of null, so the chain's
        // empty-string fallback is not reached.
        message.data.putString("code", event.data["code"].toString())
        message.data.putString("message", event.data["message"].toString())
    }


    override fun getChainName(): List<String> =
        listOf(RegistrationChainHelper.AUTH_STRATEGY_CHAIN)

    override fun getMessageWhat(): Int =
        AuthStrategyChain.AUTH_STRATEGY_MESSAGE_RECEIVED
}
