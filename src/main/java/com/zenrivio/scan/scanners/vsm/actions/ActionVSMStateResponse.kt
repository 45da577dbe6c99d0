/*
 * Links the QUERY_STATE action to both the VSM and VSM_DAT scanners and defines the keys for its
 * state fields; it is the only action here whose scanner list has two entries.
 */
package com.zenrivio.scan.scanners.vsm.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.zenrivio.scan.scanners.vsm.actions.base.BaseActionVSMScanAbstraction
import com.zenrivio.sdk.scan.Scanner

class ActionVSMStateResponse(application: Application,
                             event: Event): BaseActionVSMScanAbstraction(application, event) {
    companion object {
        const val ACTION_NAME = "QUERY_STATE"
        const val VSM_IS_ENABLED = "is_enabled"
        const val VSM_RTS_FILE_STATUS = "rts_file_enabled"
        const val VSM_RTS_APP_STATUS = "rts_app_enabled"
        /**
         * Same strings as the version keys in ActionVSMDATUpdateCompleted, so both sets must
         * change together.
         */
        const val VSM_UNIFIED_VERSION = "unified_version"
        const val VSM_ENGINE_VERSION = "engine_version"
        const val VSM_DAT_VERSION = "dat_version"
        const val VSM_LAST_SCAN_TIME = "last_scan_time"
        const val VSM_IS_SCAN_IDLE  = "is_scan_idle"
        const val VSM_IS_UPDATE_IDLE = "is_update_idle"
    }

    override fun getActionName(): String {
        return ACTION_NAME
    }

    override fun getScanner(): List<Scanner> {
        // Order is VSM then VSM_DAT, and each appears once.
        return listOf(Scanner.VSM, Scanner.VSM_DAT)
    }
}
