/*
 * Handles the event sent when the personal data cleanup scan wait has finished. It injects the app
 * state manager, logs the event's success flag and records that the scan has stopped and that
 * setup is done.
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

class ActionPdcGetScanResultFetchStatus(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    /**
     * Set only by the Dagger inject call in run(), so it must not be read before that call.
     */
    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    override fun run() {
        super.run()

        (application as BaseApplicationWithDagger).getAppComponents().inject(this)

        // The event must be an EventResult, or the cast throws ClassCastException. The flag is
        // only logged: the state below is written whether it is true or false.
        val status = (event as EventResult).isSuccess
        McLog.d(SUB_TAG, "privacy_scan_completed : $status")

        mAppStateManager.run {
            isPersonalDataCleanupScanRunning = false
            isPersonalDataCleanupSetupDone = (true)
        }
    }

    companion object {
        /**
         * Event id that this action is registered to handle.
         */
        const val EVENT_ID: String = "pdc.scan_wait_completed"
        private const val SUB_TAG = "ActionPdcGetScanResultFetchStatus"
    }
}
