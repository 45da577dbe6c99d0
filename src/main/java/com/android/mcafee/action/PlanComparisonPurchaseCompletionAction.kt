/*
 * Sets the plan comparison screen action flag once both split treatments are on.
 */
package com.android.mcafee.action

import android.app.Application

import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager

import javax.inject.Inject

class PlanComparisonPurchaseCompletionAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {
    @Inject
    lateinit var mAppStateManager: AppStateManager

    override fun run() {
        super.run()
        (application as BaseApplicationWithDagger).getAppComponents().inject(this)
        // Both treatments must equal "on" exactly, so a different case or any other value skips
        // the write. Once the flag is true, this check fails, so later runs change nothing.
        if (mAppStateManager.northStarSplitTreatment == "on" &&
            mAppStateManager.planComparisonPostEulaSplitTreatment == "on" &&
            !mAppStateManager.isPlanComparisonScreenActionDone
        ) {
            mAppStateManager.isPlanComparisonScreenActionDone = true
        }
    }
}
