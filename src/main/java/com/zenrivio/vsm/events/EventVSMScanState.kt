package com.zenrivio.vsm.events

import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.VSMManager
import com.zenrivio.sdk.vsm.manager.VSMRealTimeScanManager
import com.zenrivio.vsm.fw.scan.util.Utils

/**
 * Carries the VSM state: enabled, scan/update idle, versions, RTS status and last scan time.
 */
class EventVSMScanState : Event {
    constructor() : super()

    /**
     * Snapshots VSM state at construction time, so the values do not follow later changes.
     */
    constructor(vsmManager: VSMManager, lastScanTime:Long) {
        data.put(VSM_IS_ENABLED, vsmManager.isEnabled)
        // use VSMAVScanManager methods isIdle.
        val isScanIdle = vsmManager.avScanManager.isIdle
        data.put(VSM_IS_SCAN_IDLE, isScanIdle)

        // Check update state is busy or idle
        val vsmUpdateManager= vsmManager.updateManager
        val isUpdateRunning = vsmUpdateManager.isProgress
        // Stored inverted: isProgress true means is_update_idle false.
        data.put(VSM_IS_UPDATE_IDLE, !isUpdateRunning)

        // Get version info from VSMUpdateManager.
        data.put(VSM_DAT_VERSION, vsmUpdateManager.datVersion)
        data.put(VSM_ENGINE_VERSION, vsmUpdateManager.engineVersion)
        data.put(VSM_UNIFIED_VERSION, vsmUpdateManager.unifiedVersion)

        // Check RTS is enabled for files and packages
        val rtsScanManager : VSMRealTimeScanManager = vsmManager.realTimeScanManager
        // File and package real-time scanning are reported separately under their own keys.
        data.put(VSM_RTS_FILE_STATUS, rtsScanManager.isEnabled(VSMRealTimeScanManager.RTS_TYPE.FILE))
        data.put(VSM_RTS_APP_STATUS, rtsScanManager.isEnabled(VSMRealTimeScanManager.RTS_TYPE.PACKAGE))

        // Pass last scan time to data
        data.put(VSM_LAST_SCAN_TIME, lastScanTime)

        McLog.d(TAG, "VSM State isEnabled:${data}")

        // When a scan is still running, a scan report is also published so listeners get its
        // progress besides this idle flag.
        if (!isScanIdle) {
            Utils.publishScanReport(vsmManager.avScanManager)
        }
    }

    companion object {
        const val VSM_IS_ENABLED = "is_enabled"
        const val VSM_IS_SCAN_IDLE = "is_scan_idle"
        const val VSM_IS_UPDATE_IDLE = "is_update_idle"
        const val VSM_DAT_VERSION = "dat_version"
        const val VSM_ENGINE_VERSION = "engine_version"
        const val VSM_UNIFIED_VERSION = "unified_version"
        const val VSM_RTS_FILE_STATUS = "rts_file_enabled"
        const val VSM_RTS_APP_STATUS = "rts_app_enabled"
        const val VSM_LAST_SCAN_TIME = "last_scan_time"

        const val TAG = "EventVSMScanState"
    }
}
