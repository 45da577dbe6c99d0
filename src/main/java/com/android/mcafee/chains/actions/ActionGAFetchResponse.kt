/*
 * Turns a GA fetch result event into a handler message with what 100 for the onboarding and
 * background onboarding chains. The event's is_success flag picks arg1 1 or 0, and only a failure
 * carries the failure_reason value in obj.
 */
package com.android.mcafee.chains.actions

import android.app.Application
import android.os.Message
import com.android.mcafee.chains.actions.base.ActionBaseChainResponse
import com.android.mcafee.common.utils.OnBoardingConstants
import com.android.mcafee.dagger.AppBusinessScopeComponentProvider
import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog

class ActionGAFetchResponse(application: Application, event: Event) :
    ActionBaseChainResponse(application, event) {
    override fun fillHandlerMessage(message: Message) {
        // Only a real Boolean true counts as success: a missing key, false, or the String "true"
        // all give failure.
        val lStatus = event.data[KEY_IS_SUCCESS] as? Boolean == true
        McLog.d(getTag(), "GA Fetch Response received status:$lStatus")
        message.arg1 = if(lStatus) 1 else 0
        // obj stays unset on success; on failure it can still be null if the event carries no
        // reason.
        if (!lStatus) message.obj = event.data[KEY_FAILURE_REASON]
    }

    override fun getMessageWhat(): Int =
            100

    override fun performDependencyInjection() {
        (application as AppBusinessScopeComponentProvider).getAppBusinessComponent().inject(this)
    }

    override fun getChainName(): List<String> =
            listOf(OnBoardingConstants.ONBOARD_CHAIN_NAME, OnBoardingConstants.BACKGROUND_ONBOARD_CHAIN_NAME)
    override fun getTag(): String =
            "ActionGAFetchResponse"

    /**
     * Keys that fillHandlerMessage reads from the event data.
     */
    companion object {
        const val KEY_IS_SUCCESS: String = "is_success"
        const val KEY_FAILURE_REASON: String = "failure_reason"
    }
}
