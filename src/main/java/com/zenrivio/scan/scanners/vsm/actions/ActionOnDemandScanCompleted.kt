/*
 * Binds the SCAN_COMPLETED action name and the single VSM scanner to the shared base, passing the
 * application and event straight to its constructor unchanged.
 */
package com.zenrivio.scan.scanners.vsm.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.zenrivio.scan.scanners.vsm.actions.base.BaseActionVSMScanAbstraction
import com.zenrivio.sdk.scan.Scanner

class ActionOnDemandScanCompleted(application: Application,
                                  event: Event): BaseActionVSMScanAbstraction(application, event) {
    companion object {
        const val ACTION_NAME = "SCAN_COMPLETED"
        /**
         * Same string as ActionVSMScanReport.THREAT_COUNT, so the two keys stay equal only while
         * both literals match.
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
