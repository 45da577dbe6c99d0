/*
 * Handles the event for a successful scan-result fetch. It logs the event and marks the scan
 * result as changed in the UI module's stored state, so code that later reads that state can
 * react.
 */
package com.zenrivio.pdc.ui.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog
import com.zenrivio.pdc.ui.storage.PDCUIModuleStateManagerImpl

class ActionGetPDCScanResultSuccess(application: Application, event: Event) : AndroidActionASync(
        application, event) {
    /**
     * A state manager is built from the application for each action instance.
     */
    private val moduleStateManager: PDCUIModuleStateManagerImpl = PDCUIModuleStateManagerImpl(application)

    override fun run() {
        super.run()
        McLog.d("pdcui.ScanResultSuccess", "Get Scan Result Success received")
        moduleStateManager.setScanResultChanged()
    }

    companion object
}
