/*
 * Names the scan report action for BaseActionVSMScanAbstraction and defines keys for the threat
 * count and report. The handler returns false without reading the event.
 */
package com.zenrivio.vsm.ui.actions

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.zenrivio.vsm.ui.actions.base.BaseActionVSMScanAbstraction

class ActionVSMScanReport(application: Application, event: Event) :
    BaseActionVSMScanAbstraction(application, event) {

    companion object {
        const val ACTION_NAME = "SCAN_REPORT"
        const val THREAT_COUNT = "threat_detect_during_this_scan"
        const val REPORT = "report"
    }

    override fun getActionName(): String {
        return ACTION_NAME
    }

    /**
     * The event and intent are ignored; the result is always false.
     */
    override fun onHandleEvent(event: Event, intent: Intent): Boolean {
        return false
    }
}
