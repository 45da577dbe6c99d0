/*
 * Overrides the two base-class methods for the DAT_UPDATE_STARTED action, naming only
 * Scanner.VSM_DAT and forwarding the application and event unchanged.
 */
package com.zenrivio.scan.scanners.vsm.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.zenrivio.scan.scanners.vsm.actions.base.BaseActionVSMScanAbstraction
import com.zenrivio.sdk.scan.Scanner

class ActionVSMDATUpdateStarted(application: Application,
                                event: Event): BaseActionVSMScanAbstraction(application, event) {
    companion object {
        const val ACTION_NAME = "DAT_UPDATE_STARTED"
    }

    override fun getActionName(): String {
        return ACTION_NAME
    }

    /**
     * Only one entry, unlike ActionVSMStateResponse, which lists VSM_DAT together with VSM.
     */
    override fun getScanner(): List<Scanner> {
        return listOf(Scanner.VSM_DAT)
    }
}
