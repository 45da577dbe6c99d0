package com.zenrivio.pdc.impl.storage.impl

import android.app.Application

import com.android.fw.storage.state.impl.StateManagerImpl
import com.android.mcafee.storage.FileStorageManager
import com.android.mcafee.storage.StorageType
import com.zenrivio.android.debug.McLog
import com.zenrivio.android.storage.EncryptedPreferencesSettings
import com.zenrivio.pdc.impl.storage.ModuleStateManager

/**
 * The implementation of the [ModuleStateManager]. It is based on [EncryptedPreferencesSettings]
 * in order to store the module state in a secure way; the data broker list is kept in a file.
 *
 * @property mApplication reference of the [Application].
 */
class ModuleStateManagerImpl(private val mApplication: Application, mSettingsStorage: EncryptedPreferencesSettings) : StateManagerImpl(mSettingsStorage),
        ModuleStateManager {

    /**
     * Builds a new manager on each call, scoped to the "pdc" sub-directory, so the broker file and
     * clearSubDir() both work only inside that directory.
     */
    private fun fetFileStorageManager(): FileStorageManager {
        return FileStorageManager(mApplication, StorageType.FILE)
                .apply { addSubDirectory("pdc") }
    }

    override fun saveGetScanResult(userProfile: String) {
        setString(KEY_GET_SCAN_RESULT, userProfile)
    }

    override fun getGetScanResult(): String {
        return getString(KEY_GET_SCAN_RESULT, "")
    }

    override fun saveScanResult(scanResults: String) {
        setString(KEY_SCAN_RESULT, scanResults)
    }

    override fun getScanResult(): String {
        return getString(KEY_SCAN_RESULT, "")
    }

    override fun saveUserProfile(userProfile: String) {
        setString(KEY_USER_PROFILE, userProfile)
    }

    override fun getUserProfile(): String {
        return getString(KEY_USER_PROFILE, "")
    }

    override fun saveUserDataLimit(userProfile: String) {
        setString(KEY_USER_DATA_LIMIT, userProfile)
    }

    override fun getUserDataLimit(): String {
        return getString(KEY_USER_DATA_LIMIT, "")
    }

    override fun saveDataBrokers(userProfile: String) {
        fetFileStorageManager().writeToFile(DATA_BROKER_FILE_NAME, userProfile)
    }


    /**
     * A missing or unreadable file comes back as "", the same default the preference-backed
     * getters use.
     */
    override fun getDataBrokers(): String {
        return fetFileStorageManager().readFromFile(DATA_BROKER_FILE_NAME) ?: ""
    }

    override fun setScanWaitSchedulerScheduledTime(scheduledTimeInMillis: Long) {
        setLong(KEY_SCAN_WAIT_SCHEDULER_SCHEDULED_TIME, scheduledTimeInMillis)
    }

    /**
     * 0L means no wait has been scheduled; reset() writes the same value.
     */
    override fun getScanWaitSchedulerScheduledTime(): Long {
        return getLong(KEY_SCAN_WAIT_SCHEDULER_SCHEDULED_TIME, 0L)
    }

    /**
     * Blanks every value first, then deletes the "pdc" sub-directory, which also removes the
     * broker file written just before.
     */
    override fun reset() {
        McLog.d("pdcui.storage", "Resetting the config")
        saveUserProfile("")
        saveScanResult("")
        saveGetScanResult("")
        saveDataBrokers("")
        saveUserDataLimit("")
        setScanWaitSchedulerScheduledTime(0L)
        fetFileStorageManager().clearSubDir()
    }

    companion object {

        /**
         * Key to access the user profile in the secure preferences storage
         */
        const val KEY_USER_PROFILE = "user_profile"

        /**
         * Key to access the user data limit in the secure preferences storage
         */
        const val KEY_USER_DATA_LIMIT = "user_data_limit"


        /**
         * Key to access the get scan result in the secure preferences storage
         */
        const val KEY_GET_SCAN_RESULT = "get_scan_result"

        /**
         * Key to access the scan result in the secure preferences storage
         */
        const val KEY_SCAN_RESULT = "scan_result"

        /**
         * Key to access the SCAN Wait Scheduler scheduled time in the secure preferences storage
         */
        const val KEY_SCAN_WAIT_SCHEDULER_SCHEDULED_TIME = "scan_wait_scheduled_time"

        /**
         * Name of the file that holds the Data Broker List
         */
        const val DATA_BROKER_FILE_NAME = "brokers.json"
    }
}
