/*
 * Keeps each module setting under its own key in one named preferences store. Every setter opens a
 * transaction, writes one value and applies it, and every getter reads with a fixed default. The
 * scan toggles default to enabled, the schedule time to -1, and the counts and timestamps to 0 or
 * -1. The app count instead falls back to a live count. setScheduleScanTime is the only setter
 * that checks another stored value before writing.
 */
package com.zenrivio.vsm.ui.storage

import android.content.Context
import com.zenrivio.android.storage.PreferencesSettings
import com.zenrivio.vsm.ui.scan.AppScanDetails

class VSMModuleStateManagerImpl(private val mContext: Context) : VSMModuleStateManager {
    /**
     * Every key below is read and written in this one named store.
     */
    private val preferences = PreferencesSettings(mContext, "vsm_state_ui")

    /**
     * The key strings are what gets persisted, so renaming one leaves earlier saved values
     * unreadable under the new key.
     */
    companion object {
        private const val KEY_LAST_STORAGE_PERMISSION_DENY_TIME = "storage_permission_deny_time"
        private const val KEY_NUMBER_OF_TIME_STORAGE_PERMISSION_DENY = "storage_permission_no_of_time_deny"
        private const val KEY_RTS_ENABLED_APP = "enable_rts_app"
        private const val KEY_RTS_ENABLED_FILE = "enable_rts_file"
        private const val KEY_OSS_ENABLED = "enable_oss_scan"
        private const val KEY_ENABLE_SCAN_FILE_FROM_TIME = "enable_scan_file_from_time"
        private const val KEY_SCHEDULE_SCAN_TIME = "schedule_scan_time"
        private const val KEY_DAT_VERSION = "dat_version"
        private const val KEY_OLD_DAT_VERSION = "old_dat_version"
        private const val KEY_DAT_DATE_UPDATE_TIME = "dat_update_time"
        // Only read in this class and never written by it, so the interval reads as 7 days unless
        // the store already holds a value.
        private const val KEY_DAT_CHECK_INTERVAL = "dat_update_interval_in_days"
        private const val KEY_APP_COUNT = "app_count"
        private const val KEY_FILE_COUNT = "file_count"
        private const val KEY_LAST_COUNTED_TIME = "last_counted_time"
        private const val KEY_IS_SCAN_SCHEDULED = "is_scan_scheduled"
    }

    /**
     * denyTime is a count of denials, kept under a different key from the denial timestamp.
     */
    override fun saveNoOfTimeStoragePermissionDeny(denyTime: Int) {
        preferences.transaction()
            .putInt(KEY_NUMBER_OF_TIME_STORAGE_PERMISSION_DENY, denyTime)
            .apply()
    }

    override fun getNoOfTimesStoragePermissionDeny(): Int {
        return preferences.getInt(KEY_NUMBER_OF_TIME_STORAGE_PERMISSION_DENY, 0)
    }

    override fun setLastStoragePermissionDenyTime(time: Long) {
        preferences.transaction()
            .putLong(KEY_LAST_STORAGE_PERMISSION_DENY_TIME, time)
            .apply()
    }

    /**
     * Returns 0 when no denial time has been stored.
     */
    override fun getLastStoragePermissionDenyTime(): Long {
        return preferences.getLong(KEY_LAST_STORAGE_PERMISSION_DENY_TIME, 0L)
    }

    override fun enableRTSScanForApp(enableRTSScan: Boolean) {
        preferences.transaction()
            .putBoolean(KEY_RTS_ENABLED_APP, enableRTSScan)
            .apply()
    }

    override fun isRTSScanEnabledForApp(): Boolean {
        // The RTS toggles, the OSS toggle and the last-file-scan-time flag all default to true, so
        // a fresh store reports them enabled until false is saved.
        return preferences.getBoolean(KEY_RTS_ENABLED_APP, true)
    }

    override fun enableRTSScanForFile(enableRTSScan: Boolean) {
        preferences.transaction()
            .putBoolean(KEY_RTS_ENABLED_FILE, enableRTSScan)
            .apply()
    }

    override fun isRTSScanEnabledForFile(): Boolean {
        return preferences.getBoolean(KEY_RTS_ENABLED_FILE, true)
    }

    override fun enableOSSScan(enableOSSScan: Boolean) {
        preferences.transaction()
            .putBoolean(KEY_OSS_ENABLED, enableOSSScan)
            .apply()
    }

    override fun isOSSScanEnabled(): Boolean {
        return preferences.getBoolean(KEY_OSS_ENABLED, true)
    }

    override fun datUpdateIntervalInDays(): Int {
        return preferences.getInt(KEY_DAT_CHECK_INTERVAL, 7)
    }

    override fun setLastFileScanTimeEnabled(enabled: Boolean) {
        preferences.transaction()
            .putBoolean(KEY_ENABLE_SCAN_FILE_FROM_TIME, enabled)
            .apply()
    }

    override fun isLastFileScanTimeEnabled(): Boolean {
        return preferences.getBoolean(KEY_ENABLE_SCAN_FILE_FROM_TIME, true)
    }

    override fun getDatVersion(): String{
        return preferences.getString(KEY_DAT_VERSION, "")
    }

    override fun setDatVersion(datVersion: String){
        preferences.transaction()
            .putString(KEY_DAT_VERSION, datVersion)
            .apply()
    }

    override fun getOldDatVersion(): String{
        return preferences.getString(KEY_OLD_DAT_VERSION, "0.1")
    }

    override fun setOldDatVersion(oldDatVersion: String){
        preferences.transaction()
            .putString(KEY_OLD_DAT_VERSION, oldDatVersion)
            .apply()
    }

    // a changed schedule time resets the scheduled flag
    override fun setScheduleScanTime(timeInSeconds: Long) {
        // Only a different time has any effect. The scheduled flag is cleared first, then the new
        // time is stored. With 9000 stored, saving 9000 again keeps the current flag, while saving
        // 10800 sets the flag to false and stores 10800.
        if (timeInSeconds != (getScheduleScanTime())) {
            setScheduleScanScheduled(false)
            preferences.transaction()
                .putLong(KEY_SCHEDULE_SCAN_TIME, timeInSeconds)
                .apply()
        }
    }

    override fun getScheduleScanTime(): Long {
        // -1 marks a time that was never saved, so the first save of any other value counts as a
        // change.
        return preferences.getLong(KEY_SCHEDULE_SCAN_TIME, -1L)
    }

    override fun isScheduleScanScheduled(): Boolean {
        // Defaults to false, so nothing counts as scheduled until setScheduleScanScheduled(true)
        // is called.
        return preferences.getBoolean(KEY_IS_SCAN_SCHEDULED, false)
    }

    override fun setScheduleScanScheduled(isScheduled: Boolean) {
        preferences.transaction()
            .putBoolean(KEY_IS_SCAN_SCHEDULED, isScheduled)
            .apply()
    }

    override fun getLastDatUpdateTime(): Long {
        // Returns 0 when no DAT update time has been saved.
        return preferences.getLong(KEY_DAT_DATE_UPDATE_TIME, 0L)
    }

    override fun saveLastDatUpdateTime(time: Long) {
        preferences.transaction()
            .putLong(KEY_DAT_DATE_UPDATE_TIME, time)
            .apply()
    }

    override fun getAppCount(): Int {
        // The default argument is evaluated before the lookup, so AppScanDetails is built and
        // totalAppCount is computed on every call, even when a count is already stored.
        return preferences.getInt(KEY_APP_COUNT, AppScanDetails(mContext).totalAppCount)
    }

    override fun saveAppCount(count: Int){
        preferences.transaction()
            .putInt(KEY_APP_COUNT, count)
            .apply()
    }

    override fun getFileCount(): Int{
        // Returns -1 when no file count has been saved, which keeps that case apart from a stored
        // count of 0.
        return preferences.getInt(KEY_FILE_COUNT, -1)
    }

    override fun saveFileCount(count: Int){
        preferences.transaction()
            .putInt(KEY_FILE_COUNT, count)
            .apply()
    }

    override fun getLastCountFetchTime(): Long{
        // Returns 0 when no count fetch time has been saved.
        return preferences.getLong(KEY_LAST_COUNTED_TIME, 0L)
    }

    override fun saveLastCountFetchTime(time: Long){
        preferences.transaction()
            .putLong(KEY_LAST_COUNTED_TIME, time)
            .apply()
    }


}
