/*
 * Builds an immutable snapshot of update progress from Intent extras. Missing extras become
 * defaults: empty strings, progress 0, isUpdated false, and a status that
 * VSMUpdateStatus.getStatus maps to READY.
 */
package com.zenrivio.vsm.ui.update.model

import android.content.Intent
import com.zenrivio.vsm.ui.vsm.DATVersion
import org.json.JSONArray

data class ScanUpdatedDetail(
    val status: VSMUpdateStatus,
    val progress: Float,
    val isUpdated: Boolean,
    val datVersion: DATVersion,
    val results: DATUpdateResults?) {

    companion object {
        fun getScanUpdateDetail(intent: Intent): ScanUpdatedDetail {
            val statusStr = intent.getStringExtra("status") ?: ""
            val status = VSMUpdateStatus.getStatus(statusStr)
            val progress = intent.getFloatExtra("progress", 0.0f)
            val isUpdated = intent.getBooleanExtra("is_updated", false)

            val resultsAsStr = intent.getStringExtra("result") ?: ""
            val datVersionAsStr = intent.getStringExtra("dat_version") ?: ""
            val engineVersionAsStr = intent.getStringExtra("engine_version") ?: ""
            val unifiedVersionAsStr = intent.getStringExtra("unified_version") ?: ""

            val datVersion = DATVersion(datVersionAsStr, engineVersionAsStr, unifiedVersionAsStr)
            var results: DATUpdateResults? = null

            // Results stay null when the "result" extra is missing or empty, since JSONArray("")
            // would throw; non-empty text that is not a JSON array of objects still throws
            // JSONException.
            if (resultsAsStr.isNotEmpty())
                results = DATUpdateResults(JSONArray(resultsAsStr))

            return ScanUpdatedDetail(status, progress, isUpdated, datVersion, results)
        }
    }
}
