/*
 * Turns a successful anonymous-token fetch event into a handler message for the same two chains
 * and with the same what value as AnonymousTokenFetchFailed. AnonymousTokenAPIChain tells the two
 * apart only by arg1, so this class differs from the failure action just by setting arg1 to 1 and
 * reading the success keys.
 */
package com.android.mcafee.chain.common.actions

import android.app.Application
import android.os.Message
import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.chain.ActionBaseChainResponse
import com.android.mcafee.chain.common.AnonymousTokenConstants
import com.android.mcafee.chain.common.impl.AnonymousTokenAPIChain
import com.android.mcafee.common.utils.OnBoardingConstants
import com.android.mcafee.dagger.FrameworkComponentProvider
import com.android.mcafee.eventsbus.Event

@StabilityInferred(parameters = 0)
class AnonymousTokenFetchSuccess(application: Application, event: Event) :
    ActionBaseChainResponse(application, event) {

    override fun performDependencyInjection() {
        (application as FrameworkComponentProvider).provideFrameworkComponent().inject(this)
    }

    override fun fillHandlerMessage(message: Message) {
        // AnonymousTokenAPIChain treats exactly 1 as success and then ignores obj, so the success
        // text below reaches only its log line.
        message.arg1 = 1
        message.obj = event.data.get("success_code").toString() + ":" + event.data.get("success_msg")
    }

    override fun getMessageWhat(): Int =
            AnonymousTokenAPIChain.ANONYMOUS_API_RESPONSE_RECEIVED

    override fun getTag(): String =
            "AnonymousTokenFetchSuccess"

    override fun getChainName(): List<String> =
            listOf(AnonymousTokenConstants.getANONYMOUS_TOKEN_CHAIN_NAME(), OnBoardingConstants.ONBOARD_POST_EULA_SETUP_CHAIN_NAME)

    companion object
}
