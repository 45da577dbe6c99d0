/*
 * Reports a failed sync result to the post-EULA setup chain by overriding ActionBaseChainResponse
 * hooks. It supplies the chain name, a log tag and message code 410, and fills the message from
 * the event data.
 */
package com.android.mcafee.chains.actions

import android.app.Application
import android.os.Message
import com.android.mcafee.chains.actions.base.ActionBaseChainResponse
import com.android.mcafee.common.utils.OnBoardingConstants
import com.android.mcafee.dagger.AppBusinessScopeComponentProvider
import com.android.mcafee.eventsbus.Event

class ActionPFSyncFailed (application: Application, event: Event) : ActionBaseChainResponse(application, event) {

    override fun performDependencyInjection() {
        (application as AppBusinessScopeComponentProvider).getAppBusinessComponent().inject(this)
    }

    override fun getChainName(): List<String> {
        return listOf(OnBoardingConstants.ONBOARD_POST_EULA_SETUP_CHAIN_NAME)
    }

    override fun getTag(): String {
        return "ActionPFSyncFailed"
    }

    override fun getMessageWhat(): Int {
        return 410
    }

    override fun fillHandlerMessage(message: Message) {
        // arg1 0 marks failure. ActionPFSyncSuccess uses the same what value 410 with arg1 1, so
        // receivers tell the two apart only by arg1.
        message.arg1 = 0
        val errorCode = event.data.get("error_code")
        val errorMsg = event.data.get("error_msg")
        val errorFull = "$errorCode:$errorMsg"
        message.obj = errorFull
    }

    companion object
}
