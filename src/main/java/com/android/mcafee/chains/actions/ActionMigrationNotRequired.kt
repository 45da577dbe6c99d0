/*
 * Turns a migration-not-required event into a handler message for the onboarding and background
 * onboarding chains, using the shared what value 201. Setting arg1 to 20 keeps this outcome apart
 * from the failed (0) and success (1) migration actions.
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
class ActionMigrationNotRequired(application: Application, event: Event) :
    ActionBaseChainResponse(application, event) {
    override fun getTag(): String =
            "ActionMigrationNotRequired"

    override fun fillHandlerMessage(message: Message) {
        McLog.d(getTag(), "Action: Migrate Data not required notifying")
        //possible values 0, 1, 20
        message.arg1 = 20
    }

    /**
     * Must stay equal to the 201 of the other two migration actions, since arg1 alone separates
     * the three outcomes.
     */
    override fun getMessageWhat(): Int =
            201

    override fun performDependencyInjection() {
        (application as BaseApplicationWithDagger).getAppComponents().inject(this)
    }

    override fun getChainName(): List<String> =
            listOf(OnBoardingConstants.ONBOARD_CHAIN_NAME, OnBoardingConstants.BACKGROUND_ONBOARD_CHAIN_NAME)

    companion object
}
