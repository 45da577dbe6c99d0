/*
 * Success counterpart of ActionPFSyncFailed for the post-EULA setup chain: it sends message code
 * 410 with arg1 set to 1, and obj holds the event's success code and message joined as text.
 */
package com.android.mcafee.chains.actions

import android.app.Application
import android.os.Message
import com.android.mcafee.chains.actions.base.ActionBaseChainResponse
import com.android.mcafee.common.utils.OnBoardingConstants
import com.android.mcafee.dagger.AppBusinessScopeComponentProvider
import com.android.mcafee.eventsbus.Event

class ActionPFSyncSuccess(application: Application, event: Event) : ActionBaseChainResponse(application, event) {

    override fun performDependencyInjection() {
        (application as AppBusinessScopeComponentProvider).getAppBusinessComponent().inject(this)
    }

    override fun getChainName(): List<String> {
        return listOf(OnBoardingConstants.ONBOARD_POST_EULA_SETUP_CHAIN_NAME)
    }

    override fun getTag(): String {
        return "ActionPFSyncSuccess"
    }

    override fun getMessageWhat(): Int {
        return 410
    }

    override fun fillHandlerMessage(message: Message) {
        message.arg1 = 1
        val successCode = event.data.get("success_code")
        val successMsg = event.data.get("success_msg")
        // A missing key still yields text, since a null in a Kotlin string template prints "null";
        // for example, code 200 with no message gives "200:null".
        val successFull = "$successCode:$successMsg"
        message.obj = successFull
    }

    companion object
}
