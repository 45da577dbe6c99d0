/*
 * Turns an update result into a JSON array with one object per scanner, in list order. Each object
 * first gets the base status fields written by the parent's build(status, json). It then adds
 * start size, error, new and old version, retry count and time under snake_case keys. An empty
 * scanner list gives an empty array.
 */
package com.zenrivio.vsm.fw.update.util

import com.zenrivio.sdk.vsm.manager.VSMUpdateManager.VSMUpdateResult
import com.zenrivio.sdk.vsm.manager.VSMUpdateManager.VSMUpdateScannerResult

import org.json.JSONArray
import org.json.JSONObject

class VSMUpdateResultSynchronizer(private val mResult: VSMUpdateResult) : VSMUpdateStatusSynchronizer() {

    /**
     * A scanner result is passed to the parent as a status. This writes the scanner id, the status
     * name and the sizes into the same object.
     */
    private fun fillScannerResult(json: JSONObject, result: VSMUpdateScannerResult) {
         super.build(result, json)
    }

    private fun buildScannerResult(result: VSMUpdateScannerResult): JSONObject {
        val json = JSONObject()
        fillScannerResult(json, result)
        json.put(START_SIZE, result.mStartSize)
        json.put(ERROR, result.mError)
        json.put(NEW_VERSION, result.mNewVer)
        json.put(OLD_VERSION, result.mOldVer)
        json.put(RETRY_COUNT, result.mRetryCount)
        json.put(TIME, result.mTime)
        return json
    }

    /**
     * Nothing is cached; each call builds a new array from the current scanner list.
     */
    fun build(): JSONArray {
        val json = JSONArray()
        for (result in mResult.scannersResult) {
            json.put(buildScannerResult(result))
        }
        return json
    }

    companion object {
        private const val START_SIZE = "start_size"
        private const val ERROR = "error"
        private const val OLD_VERSION = "old_version"
        private const val NEW_VERSION = "new_version"
        private const val RETRY_COUNT = "retry_count"
        private const val TIME = "time"
    }


}
