/*
 * Handles the scan-result fetch event only when it failed. It then records the completion time,
 * ends the waiting state and moves the first-scan flag forward exactly as the success handler
 * does, so a failed scan still counts as finished.
 */
package com.zenrivio.pdc.ui.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.eventsbus.events.EventResult
import com.zenrivio.android.debug.McLog
import com.zenrivio.pdc.ui.storage.PDCUIModuleStateManagerImpl

class ActionPDCScanFailedAutoFetchStatus(application: Application, event: Event) : AndroidActionASync(
    application, event) {
    override fun run() {
        super.run()
        // Casting to EventResult throws for any other event type.
        val getScanResultStatus = (event as EventResult).isSuccess
        McLog.d("pdcui.act.scan", "ActionPDCScanFailedAutoFetchStatus: Status:$getScanResultStatus")
        // A successful result returns here without changing any stored state.
        if (getScanResultStatus == false) {
            // A fresh state manager is built from the application only when there is state to
            // change.
            val moduleStateManager = PDCUIModuleStateManagerImpl(application)
            moduleStateManager.scanCompletedTimeInMS = System.currentTimeMillis()
            moduleStateManager.isAfterScanWaiting = false
            val isFirstTimeScanCompleted: Int = moduleStateManager.isFirstTimePDCScanCompleted
            // The first finished scan moves the state from 0 to 1; later scans set 2
            if (isFirstTimeScanCompleted == 0) {
                moduleStateManager.isFirstTimePDCScanCompleted = 1
            } else {
                moduleStateManager.isFirstTimePDCScanCompleted = 2
            }
        }
    }

    companion object
}
