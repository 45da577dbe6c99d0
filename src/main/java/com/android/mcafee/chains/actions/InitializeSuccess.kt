/*
 * Success counterpart of InitializeFailed for the post-EULA setup chain: same message code 401,
 * arg1 set to 1, and obj holds the event's success code and message joined as "code:msg".
 */
package com.android.mcafee.chains.actions

import android.app.Application
import android.os.Message
import com.android.mcafee.chains.actions.base.ActionBaseChainResponse
import com.android.mcafee.common.utils.OnBoardingConstants
import com.android.mcafee.dagger.AppBusinessScopeComponentProvider
import com.android.mcafee.eventsbus.Event

class InitializeSuccess(application: Application, event: Event) : ActionBaseChainResponse(application, event) {

    override fun getChainName(): List<String> {
        return listOf(OnBoardingConstants.ONBOARD_POST_EULA_SETUP_CHAIN_NAME)
    }

    override fun getTag(): String {
        return "InitializeSuccess"
    }

    override fun getMessageWhat(): Int {
        return 401
    }

    override fun fillHandlerMessage(message: Message) {
        message.arg1 = 1

        // Now lets fill up the success code and message
        val successCode = event.data.get("success_code")
        val successMsg = event.data.get("success_msg")
        // Keys missing from event.data appear as "null" in the joined text.
        val successFull = "$successCode:$successMsg"
        message.obj = successFull
    }

    /**
     * The unchecked cast means the Application must implement AppBusinessScopeComponentProvider,
     * otherwise injection throws ClassCastException.
     */
    override fun performDependencyInjection() {
        (application as AppBusinessScopeComponentProvider).getAppBusinessComponent().inject(this)
    }

    companion object
}
