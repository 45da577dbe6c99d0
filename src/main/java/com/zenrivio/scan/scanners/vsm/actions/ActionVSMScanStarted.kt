/*
 * Gives the base class the SCAN_STARTED action name and a list holding just Scanner.VSM, with the
 * application and event passed to its constructor unchanged.
 */
package com.zenrivio.scan.scanners.vsm.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.zenrivio.scan.scanners.vsm.actions.base.BaseActionVSMScanAbstraction
import com.zenrivio.sdk.scan.Scanner

class ActionVSMScanStarted(application: Application,
                           event: Event): BaseActionVSMScanAbstraction(application, event) {
    companion object {
        const val ACTION_NAME = "SCAN_STARTED"
    }

    override fun getActionName(): String {
        return ACTION_NAME
    }

    override fun getScanner(): List<Scanner> {
        return listOf(Scanner.VSM)
    }
}
