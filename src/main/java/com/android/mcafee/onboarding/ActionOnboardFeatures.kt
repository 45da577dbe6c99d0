/*
 * Asynchronous action that is injected with the app-state and ledger managers, reads an optional
 * next action from its event data, and passes all of them to OnboardFeatureHandler to run
 * onboarding.
 */
package com.android.mcafee.onboarding

import android.app.Application
import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class ActionOnboardFeatures(application: Application, event: Event) : AndroidActionASync(application, event) {

    companion object {
        private const val TAG = "ActionOnboardFeatures"
    }

    @Inject
    lateinit var  mAppStateManager: AppStateManager

    @Inject
    lateinit var mLedgerManager: LedgerManager

    override fun run() {
        super.run()
        (application as BaseApplicationWithDagger).getAppComponents().inject(this)
        // A missing or null next_action entry becomes an empty string, so the handler always gets
        // a non-null value; a non-string value would fail the cast.
        val nextAction = data["next_action"] as String? ?: ""
        McLog.d(TAG, "On-boarding feature called")
        OnboardFeatureHandler(application, mLedgerManager, mAppStateManager, nextAction).onboard()
    }
}
