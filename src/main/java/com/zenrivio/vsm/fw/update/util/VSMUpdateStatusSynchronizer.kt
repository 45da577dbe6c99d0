/*
 * Writes the four fields that all scanner statuses share (id, update status name, downloaded and
 * total size) into a JSONObject. Both build overloads return the object they filled, so a subclass
 * can pass in its own object and keep adding keys. The class holds no state.
 */
package com.zenrivio.vsm.fw.update.util

import com.zenrivio.sdk.vsm.manager.VSMUpdateManager.VSMUpdateScannerStatus

import org.json.JSONObject

open class VSMUpdateStatusSynchronizer {

    fun build(status: VSMUpdateScannerStatus): JSONObject {
        return build(status, JSONObject())
    }

    /**
     * Keys already in the given object with the same names are replaced, because JSONObject.put
     * overwrites.
     */
    fun build(status: VSMUpdateScannerStatus, json: JSONObject): JSONObject {
        return populateStatus(status, json)
    }

    private fun fillStatus(json: JSONObject, status: VSMUpdateScannerStatus) {
        json.put(SCANNER_ID, status.mScannerID)
        // The enum's name is stored, not its ordinal.
        json.put(UPDATE_STATUS, status.mUpdateStatus.name)
        json.put(DOWNLOADED_SIZE, status.mDownloadedSize)
        json.put(TOTAL_SIZE, status.mTotalSize)
    }

    private fun populateStatus(status: VSMUpdateScannerStatus, json: JSONObject): JSONObject {
        fillStatus(json, status)
        return json
    }

    companion object {
        private const val SCANNER_ID = "scanner_id"
        private const val UPDATE_STATUS = "update_status"
        private const val DOWNLOADED_SIZE = "downloaded_size"
        private const val TOTAL_SIZE = "total_size"
    }

}
