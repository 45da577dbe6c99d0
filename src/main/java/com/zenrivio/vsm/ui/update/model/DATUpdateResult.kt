/*
 * Wraps one JSON object describing a DAT update result and reads each field on demand rather than
 * copying it. Missing or mistyped values fall back to an empty string or 0. The status text is
 * converted through UpdateStatus.getStatus.
 */
package com.zenrivio.vsm.ui.update.model

import org.json.JSONObject

/**
 * json format
 * {
 *   "scanner_id" : "",
 *   "start_size" : 0,
 *   "total_size" : 0,
 *   "downloaded_size" : 0,
 *   "old_version" : "",
 *   "update_status" : ""
 * }
 */
class DATUpdateResult (private val mJsonObj: JSONObject) {

    fun getScannerId() :String {
        return mJsonObj.optString("scanner_id", "")
    }

    fun getStartSize() : Int {
        // optInt also converts numeric strings, so "12" reads as 12.
        return mJsonObj.optInt("start_size", 0)
    }

    fun getTotalSize() : Int {
        return mJsonObj.optInt("total_size", 0)
    }

    fun getDownloadedSize(): Int {
        return mJsonObj.optInt("downloaded_size", 0)
    }

    fun getSOldDatVersion() : String {
        return mJsonObj.optString("old_version", "")
    }

    /**
     * An empty or unrecognised update_status maps to NOTPERFORMED.
     */
    fun getUpdateStatus(): UpdateStatus {
        val status = mJsonObj.optString("update_status", "")
        val updateStatus = UpdateStatus.getStatus(status)
        return updateStatus
    }

    companion object
}
