/*
 * Completion event for a VSM update, filled by setters rather than constructors: status with an
 * updated flag, progress, an optional result string, and the DAT, engine and unified versions read
 * from a VSMUpdateManager. Each setter writes only its own keys, so callers invoke just the
 * setters they need, in any order.
 */
package com.zenrivio.vsm.events

import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.manager.VSMUpdateManager
import com.zenrivio.vsm.events.base.EventVSMScanBaseEvent

class EventVSMOnUpdateCompleted : EventVSMScanBaseEvent() {
    fun setStatus(status:String, isUpdated: Boolean) {
        data.put(STATUS, status)
        data.put(IS_UPDATED, isUpdated)
    }

    fun setProgress(progress:Float) {
        data.put(PROGRESS, progress)
    }

    // JSON Array String
    fun setResult(resultAsJsonArrayString:String) {
        // Empty strings are skipped, which leaves the result key absent.
        if (resultAsJsonArrayString.length > 0) {
            data.put(RESULT, resultAsJsonArrayString)
        }
    }

    /**
     * Reads the three versions at the moment of the call, then logs the whole payload.
     */
    fun setDatVersions(updateManager: VSMUpdateManager) {
        // Get version info from VSMUpdateManager.
        data.put(VSM_DAT_VERSION, updateManager.datVersion)
        data.put(VSM_ENGINE_VERSION, updateManager.engineVersion)
        data.put(VSM_UNIFIED_VERSION, updateManager.unifiedVersion)
        McLog.d("EventVSMOnUpdateCompleted", "VSM versions isEnabled:${data}")
    }

    companion object {
        const val STATUS = "status"
        const val RESULT = "result"
        const val PROGRESS = "progress"
        const val IS_UPDATED = "is_updated"
        const val VSM_DAT_VERSION = "dat_version"
        const val VSM_ENGINE_VERSION = "engine_version"
        const val VSM_UNIFIED_VERSION = "unified_version"
    }
}
