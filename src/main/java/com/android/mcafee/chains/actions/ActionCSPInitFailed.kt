/*
 * Turns a failed CSP SDK setup event into a handler message for the background onboarding and
 * post-EULA setup chains. fillHandlerMessage logs the error, sets arg1 to 0 and puts
 * "code:message" in obj.
 */
package com.android.mcafee.chains.actions

import android.app.Application
import android.os.Message
import com.android.mcafee.chains.actions.base.ActionBaseChainResponse
import com.android.mcafee.common.utils.OnBoardingConstants
import com.android.mcafee.dagger.AppBusinessScopeComponentProvider
import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog

/**
 * Reports a failed CSP SDK setup to the onboarding chains.
 */
class ActionCSPInitFailed(application: Application, event: Event) :
    ActionBaseChainResponse(application, event) {
    override fun getTag(): String =
            "ActionCSPInitFailed"

    override fun fillHandlerMessage(message: Message) {
        // The string templates render a missing value as the text "null", so obj is never null;
        // code 7 with message "init" gives "7:init".
        val lErrorCode = "${event.data["error_code"]}"
        val lErrorMsg = "${event.data["error_msg"]}"
        McLog.d(getTag(), "Setup CSP SDK failed code:$lErrorCode, msg:$lErrorMsg")
        message.arg1 = 0
        message.obj = "$lErrorCode:$lErrorMsg"
    }

    /**
     * ActionCSPInitSuccess returns the same 301, so the two outcomes are told apart by arg1 alone.
     */
    override fun getMessageWhat(): Int =
            301

    override fun performDependencyInjection() {
        (application as AppBusinessScopeComponentProvider).getAppBusinessComponent().inject(this)
    }

    override fun getChainName(): List<String> =
            listOf(OnBoardingConstants.BACKGROUND_ONBOARD_CHAIN_NAME,
             OnBoardingConstants.ONBOARD_POST_EULA_SETUP_CHAIN_NAME)

    companion object
}
