/*
 * Turns a failed data migration event into a handler message with what 201 and arg1 0 for the
 * onboarding and background onboarding chains. ActionMigrationSuccess and
 * ActionMigrationNotRequired send the same what with arg1 1 and 20, so the migration outcome
 * travels only in arg1 and no obj is set.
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
class ActionMigrationFailed(application: Application, event: Event) :
    ActionBaseChainResponse(application, event) {
    /**
     * This getTag() is distinct from ActionMigrationNotRequired's, so log lines from the two can be
     * told apart.
     */
    override fun getTag(): String =
            "ActionMigrationFailed"

    override fun fillHandlerMessage(message: Message) {
        McLog.d(getTag(), "Action: Migrate Data failed notifying")
        message.arg1 = 0
    }

    override fun getMessageWhat(): Int =
            201

    /**
     * The cast throws ClassCastException if the application does not extend
     * BaseApplicationWithDagger.
     */
    override fun performDependencyInjection() {
        (application as BaseApplicationWithDagger).getAppComponents().inject(this)
    }

    override fun getChainName(): List<String> =
            listOf(OnBoardingConstants.ONBOARD_CHAIN_NAME, OnBoardingConstants.BACKGROUND_ONBOARD_CHAIN_NAME)

    companion object
}
