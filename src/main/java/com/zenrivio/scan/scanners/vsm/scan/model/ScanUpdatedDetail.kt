/*
 * Builds an update snapshot from an event's data map. Each key is read through ScanUtil, and gaps
 * are filled with defaults: empty text, 0 progress, or false.
 */
package com.zenrivio.scan.scanners.vsm.scan.model

import com.android.mcafee.eventsbus.Event
import com.zenrivio.scan.scanners.vsm.utils.ScanUtil

import org.json.JSONArray

data class ScanUpdatedDetail(
    val status: VSMUpdateStatus,
    val progress: Float,
    val isUpdated: Boolean,
    val datVersion: DATVersion,
    val results: DATUpdateResults?
) {
    companion object {
        fun getScanUpdateDetail(event: Event): ScanUpdatedDetail {
            // A missing or null status becomes empty text before VSMUpdateStatus.getStatus maps
            // it.
            val status: VSMUpdateStatus =
                VSMUpdateStatus.getStatus(
                    ScanUtil.getString(event.data["status"]) ?: ""
                )
            val progress: Float = ScanUtil.getFloat(event.data["progress"], 0f)
            val isUpdated: Boolean =
                ScanUtil.getBoolean(event.data["is_updated"]) ?: false
            val datVersion = DATVersion(
                ScanUtil.getString(event.data["dat_version"]) ?: "",
                ScanUtil.getString(event.data["engine_version"]) ?: "",
                ScanUtil.getString(event.data["unified_version"]) ?: ""
            )
            // results stays null when "result" is absent or empty. A non-empty string that is not
            // a JSON array of objects makes JSONArray or DATUpdateResults throw JSONException out
            // of this method.
            val resultAsStr = ScanUtil.getString(event.data["result"]) ?: ""
            var results: DATUpdateResults? = null
            if (resultAsStr.isNotEmpty()) {
                val jsonArray = JSONArray(resultAsStr)
                results = DATUpdateResults(jsonArray)
            }
            return ScanUpdatedDetail(status, progress, isUpdated, datVersion, results)
        }
    }
}
