/*
 * Gives the base class the THREAT_DETECTED action name and a one-element scanner list holding VSM;
 * the companion keys are plain string constants with no logic of their own.
 */
package com.zenrivio.scan.scanners.vsm.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.zenrivio.scan.scanners.vsm.actions.base.BaseActionVSMScanAbstraction
import com.zenrivio.sdk.scan.Scanner

class ActionOnThreatDetected(application: Application,
                             event: Event): BaseActionVSMScanAbstraction(application, event) {
    companion object {
        const val ACTION_NAME = "THREAT_DETECTED"
        const val KEY_THREATS = "threats"
        const val KEY_FROM_RTS_SCAN = "threat_from_rts_scan"
        const val KEY_NOTIFICATION_EVENT_NAME = "vsm_rts_threat_detected"
    }

    override fun getActionName(): String {
        return ACTION_NAME
    }

    /**
     * Names only Scanner.VSM, in the same way as the other VSM scan actions here.
     */
    override fun getScanner(): List<Scanner> {
        return listOf(Scanner.VSM)
    }
}
