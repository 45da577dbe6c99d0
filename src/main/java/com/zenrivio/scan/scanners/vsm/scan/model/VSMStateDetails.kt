/*
 * Reads engine state from an Event's data map each time a property is read. A missing or
 * unreadable entry falls back to a default: an empty string for the versions, 0 for the last scan
 * time, true for the scan-idle, update-idle and enabled flags, and false for the two real-time
 * flags.
 */
package com.zenrivio.scan.scanners.vsm.scan.model

import com.android.mcafee.eventsbus.Event
import com.zenrivio.scan.scanners.vsm.utils.ScanUtil

class VSMStateDetails(private val event: Event) {

    val datVersion: String
        get() {
            return ScanUtil.getString(event.data["dat_version"]) ?: ""
        }

    val isScanIdle: Boolean
        get() = ScanUtil.getBoolean(event.data["is_scan_idle"]) ?: true

    val isUpdateIdle: Boolean
        get() = ScanUtil.getBoolean(event.data["is_update_idle"]) ?: true

    val isRTSForFileEnabled: Boolean
        get() = ScanUtil.getBoolean(event.data["rts_file_enabled"])?:false

    val isRTSForAppEnabled: Boolean
        get() = ScanUtil.getBoolean(event.data["rts_app_enabled"]) ?: false

    val lastScanTime: Long
        get() = ScanUtil.getLong(event.data["last_scan_time"], 0L)

    val engineVersion: String
        get() = ScanUtil.getString(event.data["engine_version"]) ?: ""

    val isVSMEnabled: Boolean
        get() = ScanUtil.getBoolean(event.data["is_enabled"]) ?: true

    val unifiedVersion: String
        get() = ScanUtil.getString(event.data["unified_version"]) ?: ""

}
