/*
 * Handles the result of a personal data cleanup scan. It injects the app state manager, logs the
 * event's success flag and clears the scan-running flag only when the scan failed.
 */
package com.android.mcafee.ui.dashboard.action

import android.app.Application
import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.eventsbus.events.EventResult
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class ActionPdcScanFailedFetchStatus(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    override fun run() {
        super.run()

        (application as BaseApplicationWithDagger).getAppComponents().inject(this)

        // The event must be an EventResult, or the cast throws. On success this action leaves the
        // running flag unchanged.
        val status = (event as EventResult).isSuccess
        McLog.d(SUB_TAG, "privacy scan completed status: $status")

        // A failed scan is no longer running

         if(!status) {
             mAppStateManager.isPersonalDataCleanupScanRunning = false
         }
    }

    companion object {
        private const val SUB_TAG = "ActionPdcScanFailedFetchStatus"
    }
}
