/*
 * Exposes scanner state extras from an Intent through typed getters. Absent strings become empty
 * and absent times become 0.
 */
package com.zenrivio.vsm.ui.scan.model

import android.content.Intent

class VSMStateDetails(private val mIntent: Intent) {

    fun getDatVersion() = mIntent.getStringExtra("dat_version") ?: ""
    fun getEngineVersion() = mIntent.getStringExtra("engine_version") ?: ""
    fun getLastScanTime() = mIntent.getLongExtra("last_scan_time", 0)
    fun getUnifiedVersion() = mIntent.getStringExtra("unified_version") ?: ""

    fun isRTSForAppEnabled() = mIntent.getBooleanExtra("rts_app_enabled", false)
    fun isRTSForFileEnabled() = mIntent.getBooleanExtra("rts_file_enabled", false)
    /**
     * Absent flags default to true here and for update idle and enabled, but to false for the two
     * RTS flags.
     */
    fun isScanIdle() = mIntent.getBooleanExtra("is_scan_idle", true)
    fun isUpdateIdle() = mIntent.getBooleanExtra("is_update_idle", true)
    fun isVSMEnabled() = mIntent.getBooleanExtra("is_enabled", true)
}
