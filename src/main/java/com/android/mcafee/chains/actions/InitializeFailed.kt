/*
 * Reports an initialize failure to the post-EULA setup chain, using message code 401 shared with
 * InitializeSuccess; arg1 0 marks this as the failure case.
 */
package com.android.mcafee.chains.actions

import android.app.Application
import android.os.Message
import com.android.mcafee.chains.actions.base.ActionBaseChainResponse
import com.android.mcafee.common.utils.OnBoardingConstants
import com.android.mcafee.dagger.AppBusinessScopeComponentProvider
import com.android.mcafee.eventsbus.Event

class InitializeFailed(application: Application, event: Event) : ActionBaseChainResponse(application, event) {

    override fun getChainName(): List<String> {
        return listOf(OnBoardingConstants.ONBOARD_POST_EULA_SETUP_CHAIN_NAME)
    }

    override fun getTag(): String {
        return "InitializeFailed"
    }

    override fun getMessageWhat(): Int {
        return 401
    }

    override fun fillHandlerMessage(message: Message) {
        message.arg1 = 0
        val errorCode = event.data.get("error_code")
        val errorMsg = event.data.get("error_msg")
        // For example, code 5 and message "timeout" become "5:timeout", and either part reads
        // "null" when its key is absent from event.data.
        val errorFull = "$errorCode:$errorMsg"
        message.obj = errorFull
    }

    /**
     * The Application passed in must implement AppBusinessScopeComponentProvider, or this cast
     * throws ClassCastException at injection.
     */
    override fun performDependencyInjection() {
        (application as AppBusinessScopeComponentProvider).getAppBusinessComponent().inject(this)
    }

    companion object
}
