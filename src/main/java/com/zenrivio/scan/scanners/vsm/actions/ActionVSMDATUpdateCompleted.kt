/*
 * Reports the DAT_UPDATE_COMPLETED action to the base class under the VSM_DAT scanner and defines
 * the string keys that go with it, several of which repeat values used by ActionVSMStateResponse.
 */
package com.zenrivio.scan.scanners.vsm.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.zenrivio.scan.scanners.vsm.actions.base.BaseActionVSMScanAbstraction
import com.zenrivio.sdk.scan.Scanner

class ActionVSMDATUpdateCompleted(application: Application,
                                  event: Event): BaseActionVSMScanAbstraction(application, event) {
    companion object {
        const val ACTION_NAME = "DAT_UPDATE_COMPLETED"
        const val PROGRESS = "progress"
        const val STATUS = "status"
        const val RESULT = "result"
        /**
         * These three version keys hold the same strings as those in ActionVSMStateResponse, so
         * renaming one side alone makes the two sets differ.
         */
        const val VSM_UNIFIED_VERSION = "unified_version"
        const val VSM_ENGINE_VERSION = "engine_version"
        const val VSM_DAT_VERSION = "dat_version"
        const val IS_UPDATED = "is_updated"
    }

    override fun getActionName(): String {
        return ACTION_NAME
    }

    override fun getScanner(): List<Scanner> {
        return listOf(Scanner.VSM_DAT)
    }
}
