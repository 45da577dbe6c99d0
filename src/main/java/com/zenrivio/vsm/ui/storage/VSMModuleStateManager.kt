/*
 * Contract for the module's persisted state: scan toggles, the daily schedule time and whether it
 * is scheduled, DAT versions and update timing, cached app and file counts with their fetch time,
 * and storage-permission denial tracking. Each getter pairs with the setter or save method for the
 * same value.
 */
package com.zenrivio.vsm.ui.storage

interface VSMModuleStateManager {
    fun isLastFileScanTimeEnabled(): Boolean
    fun setLastFileScanTimeEnabled(enabled: Boolean)
    fun getScheduleScanTime(): Long
    /**
     * Takes the schedule time in seconds; in the implementation a changed value also clears the
     * scheduled flag.
     */
    fun setScheduleScanTime(timeInSeconds: Long)
    fun datUpdateIntervalInDays(): Int
    fun enableOSSScan(enableOSSScan: Boolean)
    fun enableRTSScanForApp(enableRTSScan: Boolean)
    fun enableRTSScanForFile(enableRTSScan: Boolean)
    fun getAppCount(): Int
    fun getDatVersion(): String
    fun getFileCount(): Int
    fun getLastCountFetchTime(): Long
    fun getLastDatUpdateTime(): Long
    fun getLastStoragePermissionDenyTime(): Long
    fun getNoOfTimesStoragePermissionDeny(): Int
    fun getOldDatVersion(): String
    fun isOSSScanEnabled(): Boolean
    fun isRTSScanEnabledForApp(): Boolean
    fun isScheduleScanScheduled(): Boolean
    fun isRTSScanEnabledForFile(): Boolean
    fun saveAppCount(count: Int)
    fun setDatVersion(datVersion: String)
    fun saveFileCount(count: Int)
    fun saveLastCountFetchTime(time: Long)
    fun saveLastDatUpdateTime(time: Long)
    fun setLastStoragePermissionDenyTime(time: Long)
    fun saveNoOfTimeStoragePermissionDeny(denyTime: Int)
    fun setOldDatVersion(oldDatVersion: String)
    fun setScheduleScanScheduled(isScheduled: Boolean)
}
