/*
 * Turns a successful data migration event into a handler message with what 201 and arg1 1 for the
 * onboarding and background onboarding chains. It carries no obj; the sibling failed and
 * not-required actions differ only in arg1 and log text.
 */
package com.android.mcafee.chains.actions

import android.app.Application
import android.os.Message
import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.chains.actions.base.ActionBaseChainResponse
import com.android.mcafee.common.utils.OnBoardingConstants
import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog

/**
 * Handle action of migrate data status
 *
 */
@StabilityInferred(parameters = 0)
class ActionMigrationSuccess(application: Application, event: Event) :
    ActionBaseChainResponse(application, event) {
    override fun getTag(): String =
            "ActionMigrationSuccess"

    override fun fillHandlerMessage(message: Message) {
        McLog.d(getTag(), "Action: Migrate Data Success notifying")
        message.arg1 = 1
    }

    override fun getMessageWhat(): Int =
            201

    /**
     * Injection goes through BaseApplicationWithDagger's app components, unlike the CSP and GA
     * actions, which use AppBusinessScopeComponentProvider.
     */
    override fun performDependencyInjection() {
        (application as BaseApplicationWithDagger).getAppComponents().inject(this)
    }

    override fun getChainName(): List<String> =
            listOf(OnBoardingConstants.ONBOARD_CHAIN_NAME, OnBoardingConstants.BACKGROUND_ONBOARD_CHAIN_NAME)

    companion object
}
