/*
 * Reports a split initialize failure to the post-EULA setup chain with message code 415, arg1 0
 * and a "code:msg" string from the event data, and logs that string.
 */
package com.android.mcafee.chains.actions

import android.app.Application
import android.os.Message
import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.chains.actions.base.ActionBaseChainResponse
import com.android.mcafee.common.utils.OnBoardingConstants
import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog

class SplitInitFailed(application: Application, event: Event) : ActionBaseChainResponse(application, event) {

    override fun getTag(): String = "SplitInitFailed"

    override fun getChainName(): List<String> {
        return listOf(OnBoardingConstants.ONBOARD_POST_EULA_SETUP_CHAIN_NAME)
    }

    override fun getMessageWhat(): Int = 415

    override fun fillHandlerMessage(message: Message) {
        message.arg1 = 0
        // Calling toString on the possibly null map value gives "null" for an absent key, so code
        // 3 with no error_msg yields "3:null".
        val errorCode = event.data["error_code"].toString()
        val errorMsg = event.data["error_msg"].toString()
        val errorFull = "$errorCode:$errorMsg"
        message.obj = errorFull
        McLog.d(getTag(), "Split initialize failure Response with $errorFull")
    }

    /**
     * Injection goes through BaseApplicationWithDagger.getAppComponents, not the business-scope
     * provider the other actions cast to.
     */
    override fun performDependencyInjection() {
        (application as BaseApplicationWithDagger).getAppComponents().inject(this)
    }

    companion object
}
