/*
 * Turns a successful CSP SDK setup event into a handler message for the same two chains as
 * ActionCSPInitFailed, with the same what value 301. Only arg1 is set, to 1; obj is left unset
 * because there is no detail to report.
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
 * Reports a successful CSP SDK setup to the onboarding chains.
 */
class ActionCSPInitSuccess(application: Application, event: Event) :
    ActionBaseChainResponse(application, event) {
    override fun getTag(): String =
            "ActionCSPInitSuccess"

    override fun fillHandlerMessage(message: Message) {
        McLog.d(getTag(), "Setup CSP SDK success")
        message.arg1 = 1
    }

    override fun getMessageWhat(): Int =
            301

    /**
     * The cast throws ClassCastException if the application does not implement
     * AppBusinessScopeComponentProvider.
     */
    override fun performDependencyInjection() {
        (application as AppBusinessScopeComponentProvider).getAppBusinessComponent().inject(this)
    }

    override fun getChainName(): List<String> =
            listOf(OnBoardingConstants.BACKGROUND_ONBOARD_CHAIN_NAME,
            OnBoardingConstants.ONBOARD_POST_EULA_SETUP_CHAIN_NAME)

    companion object
}
