/*
 * Success counterpart of SplitInitFailed: it sends message code 415 to the post-EULA setup chain
 * with arg1 1 and logs the response.
 */
package com.android.mcafee.chains.actions

import android.app.Application
import android.os.Message
import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.chains.actions.base.ActionBaseChainResponse
import com.android.mcafee.common.utils.OnBoardingConstants
import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog

class SplitInitSuccess(application: Application, event: Event) : ActionBaseChainResponse(application, event) {

    override fun getTag(): String = "SplitInitSuccess"

    override fun getChainName(): List<String> {
        return listOf(OnBoardingConstants.ONBOARD_POST_EULA_SETUP_CHAIN_NAME)
    }

    override fun getMessageWhat(): Int = 415

    override fun fillHandlerMessage(message: Message) {
        // Only arg1 is set; obj stays unset, so nothing from event.data reaches the receiver.
        message.arg1 = 1
        McLog.d(getTag(), "Split initialize success Response")
    }

    /**
     * The Application must be a BaseApplicationWithDagger, or this cast throws ClassCastException.
     */
    override fun performDependencyInjection() {
        (application as BaseApplicationWithDagger).getAppComponents().inject(this)
    }

    companion object
}
