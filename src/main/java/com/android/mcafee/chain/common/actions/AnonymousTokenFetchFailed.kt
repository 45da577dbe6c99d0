/*
 * Turns a failed anonymous-token fetch event into a handler message for the two chains named in
 * getChainName. fillHandlerMessage marks failure with arg1 0 and packs the error code and text
 * into obj as "code:message". getMessageWhat returns the same what value that
 * AnonymousTokenAPIChain.handleReceivedMessage matches, and that method splits obj back apart.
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
class AnonymousTokenFetchFailed(application: Application, event: Event) :
    ActionBaseChainResponse(application, event) {
    override fun performDependencyInjection() {
        (application as FrameworkComponentProvider).provideFrameworkComponent().inject(this)
    }
    override fun fillHandlerMessage(message: Message) {
        message.arg1 = 0
        // For error_code 503 and error_msg "timeout", obj becomes "503:timeout", which
        // AnonymousTokenAPIChain splits into code "503" and message "timeout".
        message.obj = event.data.get("error_code").toString() + ":" + event.data.get("error_msg")
    }

    override fun getMessageWhat(): Int =
            AnonymousTokenAPIChain.ANONYMOUS_API_RESPONSE_RECEIVED
    override fun getTag(): String =
            "AnonymousTokenFetchFailed"

    override fun getChainName(): List<String> =
            listOf(AnonymousTokenConstants.getANONYMOUS_TOKEN_CHAIN_NAME(), OnBoardingConstants.ONBOARD_POST_EULA_SETUP_CHAIN_NAME)

    companion object
}
