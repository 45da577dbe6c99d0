/*
 * Pairs the SCAN_REPORT action name with the VSM scanner for the base class and declares a report
 * key and a threat count key.
 */
package com.zenrivio.scan.scanners.vsm.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.zenrivio.scan.scanners.vsm.actions.base.BaseActionVSMScanAbstraction
import com.zenrivio.sdk.scan.Scanner

class ActionVSMScanReport(application: Application,
                          event: Event): BaseActionVSMScanAbstraction(application, event) {
    companion object {
        const val ACTION_NAME = "SCAN_REPORT"
        const val REPORT = "report"
        /**
         * Same literal as ActionOnDemandScanCompleted.THREAT_COUNT; changing only one of them
         * splits the two keys apart.
         */
        const val THREAT_COUNT = "threat_detect_during_this_scan"
    }

    override fun getActionName(): String {
        return ACTION_NAME
    }

    override fun getScanner(): List<Scanner> {
        return listOf(Scanner.VSM)
    }
}
