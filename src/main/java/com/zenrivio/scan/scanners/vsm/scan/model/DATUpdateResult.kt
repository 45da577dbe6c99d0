/*
 * Read-only view over one JSON update result. Each property reads the wrapped object on every
 * access, and the optString and optInt defaults mean a missing key never throws.
 */
package com.zenrivio.scan.scanners.vsm.scan.model

import org.json.JSONObject

class DATUpdateResult(private val mJsonObj: JSONObject) {

    val sOldDatVersion: String
        get() = mJsonObj.optString("old_version", "")

    /**
     * A size that is missing or cannot be read as a number comes back as 0.
     */
    val totalSize: Int
        get() = mJsonObj.optInt("total_size", 0)

    val downloadedSize: Int
        get() = mJsonObj.optInt("downloaded_size", 0)

    val startSize: Int
        get() = mJsonObj.optInt("start_size", 0)

    val scannerId: String
        get() = mJsonObj.optString("scanner_id", "")

    /**
     * A missing update_status reads as "", which UpdateStatus maps to NOTPERFORMED.
     */
    val updateStatus: UpdateStatus
        get() {
            val status = mJsonObj.optString("update_status", "")
            return UpdateStatus.getStatus(status)
        }

    companion object
}
