/*
 * Reports a pre-initialize failure with message code 101 to both the foreground and background
 * onboarding chains, the two names returned by getChainName. It logs the combined error text and
 * sends arg1 0 with that text in obj.
 */
package com.android.mcafee.chains.actions

import android.app.Application
import android.os.Message
import com.android.mcafee.chains.actions.base.ActionBaseChainResponse
import com.android.mcafee.common.utils.OnBoardingConstants
import com.android.mcafee.dagger.AppBusinessScopeComponentProvider
import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog

class PreInitFailed(application: Application, event: Event) : ActionBaseChainResponse(application, event) {

    override fun getChainName(): List<String> {
        return listOf(OnBoardingConstants.ONBOARD_CHAIN_NAME, OnBoardingConstants.BACKGROUND_ONBOARD_CHAIN_NAME)
    }

    override fun getTag(): String {
        return "PreInitFailed"
    }

    override fun getMessageWhat(): Int {
        return 101
    }

    override fun fillHandlerMessage(message: Message) {
        val errorCode = event.data.get("error_code")
        val errorMsg = event.data.get("error_msg")
        // Unlike the other actions here, code and message are joined with a semicolon; for
        // example, code 7 and "no network" give "7;no network".
        val errorFull = "$errorCode;$errorMsg"
        McLog.d(getTag(), "Pre initialize failure Response with $errorFull")
        message.arg1 = 0
        message.obj = errorFull
    }

    override fun performDependencyInjection() {
        (application as AppBusinessScopeComponentProvider).getAppBusinessComponent().inject(this)
    }

    companion object
}
