/*
 * Supplies the DAT_UPDATE_PROGRESS action name and the VSM_DAT scanner to the base class, plus a
 * single progress key.
 */
package com.zenrivio.scan.scanners.vsm.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.zenrivio.scan.scanners.vsm.actions.base.BaseActionVSMScanAbstraction
import com.zenrivio.sdk.scan.Scanner

class ActionVSMDATUpdateOnProgress(application: Application,
                                   event: Event): BaseActionVSMScanAbstraction(application, event) {
    companion object {
        const val ACTION_NAME = "DAT_UPDATE_PROGRESS"
        /**
         * Holds the same "progress" string as ActionVSMDATUpdateCompleted.PROGRESS, so the two
         * should change together.
         */
        const val PROGRESS = "progress"
    }

    override fun getActionName(): String {
        return ACTION_NAME
    }

    override fun getScanner(): List<Scanner> {
        return listOf(Scanner.VSM_DAT)
    }
}
