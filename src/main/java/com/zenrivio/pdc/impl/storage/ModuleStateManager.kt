package com.zenrivio.pdc.impl.storage

/**
 * Interface for storing the state of the PDC module.
 */
interface ModuleStateManager {

    /**
     * Set get scan result
     */
    fun saveGetScanResult(userProfile: String)

    /**
     * Get saved get scan result
     *
     * @return SCAN result
     */
    fun getGetScanResult(): String

    /**
     * Set scan result
     */
    fun saveScanResult(scanResults: String)

    /**
     * Get saved scan result
     *
     * @return Scan result
     */
    fun getScanResult(): String

    /**
     * Set user profile
     */
    fun saveUserProfile(userProfile: String)

    /**
     * Get saved user profile
     *
     * @return user profile
     */
    fun getUserProfile(): String

    /**
     * Set user data limit
     */
    fun saveUserDataLimit(userProfile: String)

    /**
     * Get saved user data limit
     *
     * @return user data limit
     */
    fun getUserDataLimit(): String

    /**
     * Set data brokers
     */
    fun saveDataBrokers(userProfile: String)

    /**
     * Get saved data brokers
     *
     * @return data brokers
     */
    fun getDataBrokers(): String

    /**
     * Set SCAN Wait Scheduler scheduled time
     */
    fun setScanWaitSchedulerScheduledTime(scheduledTimeInMillis: Long)

    /**
     * Get SCAN Wait Scheduler scheduled time
     *
     * @return SCAN Wait Scheduler scheduled time
     */
    fun getScanWaitSchedulerScheduledTime(): Long

    /**
     * Reset Config data from preferences
     */
    fun reset()
}
