package com.android.mcafee.upgrade.repository

/**
 * Contract for detecting and moving legacy app data into the current storage on upgrade.
 */
interface UpgradeManager {
    /**
     * Function is used to clear previous data
     *
     */
    fun clearData()

    /**
     * Function is used to check status of db migration
     *
     * @return true, if data migration is required
     */
    fun isDataMigrationRequired(): Boolean

    /**
     * Function is used migrate data
     *
     * @return true, if migration successful
     */
    fun migrateData(): Boolean
}
