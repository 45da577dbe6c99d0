/*
 * Success counterpart of PreInitFailed: it answers the same two onboarding chains with message
 * code 101 and arg1 1, and logs the response.
 */
package com.android.mcafee.chains.actions

import android.app.Application
import android.os.Message
import com.android.mcafee.chains.actions.base.ActionBaseChainResponse
import com.android.mcafee.common.utils.OnBoardingConstants
import com.android.mcafee.dagger.AppBusinessScopeComponentProvider
import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog

class PreInitSuccess(application: Application, event: Event) : ActionBaseChainResponse(application, event) {

    override fun getChainName(): List<String> {
        return listOf(OnBoardingConstants.ONBOARD_CHAIN_NAME, OnBoardingConstants.BACKGROUND_ONBOARD_CHAIN_NAME)
    }

    override fun getTag(): String {
        return "PreInitSuccess"
    }

    override fun getMessageWhat(): Int {
        return 101
    }

    /**
     * No obj is set, so receivers get only the what code and arg1; nothing from event.data is
     * passed on.
     */
    override fun fillHandlerMessage(message: Message) {
        McLog.d(getTag(), "Pre initialize success Response")
        message.arg1 = 1
    }

    /**
     * The Application must implement AppBusinessScopeComponentProvider or this cast fails.
     */
    override fun performDependencyInjection() {
        (application as AppBusinessScopeComponentProvider).getAppBusinessComponent().inject(this)
    }

    companion object
}
