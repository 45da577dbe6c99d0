/*
 * Implements ExternalDependencyProvider as a thin pass-through to AppStateManager, where each
 * setter assigns one property and each getter returns one, with no validation, conversion or
 * caching in between.
 */
package com.android.mcafee.upgrade.provider

import com.android.mcafee.storage.AppStateManager

/**
 * ExternalDependencyProvider which stores the values in the AppStateManager.
 */
class ExternalDependencyProviderImpl(
    private val appStateManager: AppStateManager
) : ExternalDependencyProvider {
    override fun setAffiliateId(affId: String) {
        appStateManager.affId = affId
    }

    /**
     * Writes the given value into currentTier, not into affId.
     */
    override fun setTier(affId: String) {
        appStateManager.currentTier = affId
    }

    override fun setMigratedAccountId(accountId: String) {
        appStateManager.migratedAccountId = accountId
    }

    override fun setMigratedDeviceId(deviceId: String) {
        appStateManager.migratedDeviceId = deviceId
    }

    override fun setDataMigrationRequired(isDataMigrationRequired: Boolean) {
        appStateManager.dataMigrationRequired = isDataMigrationRequired
    }

    /**
     * Reads the same dataMigrationStatus property that setDataMigrationStatus assigns.
     */
    override fun getDataMigrationStatus(): String {
        return appStateManager.dataMigrationStatus
    }

    override fun setDataMigrationStatus(s: String) {
        appStateManager.dataMigrationStatus = s
    }

    /**
     * Only reads this flag; the interface offers no setter for it.
     */
    override fun isDataMigrationFlow(): Boolean {
        return appStateManager.isDataMigrationFlow
    }

    override fun setEncProductKey(encProductKey: String) {
        appStateManager.encProductKey = encProductKey
    }

    /**
     * Stored as migratedLicenceType on the app state.
     */
    override fun setLicenceType(licenceType: String) {
        appStateManager.migratedLicenceType = licenceType
    }

    override fun setBrandingId(brandingId: String) {
        appStateManager.brandingId = brandingId
    }

    override fun setProvisionId(provisionId: String) {
        appStateManager.provisionId = provisionId
    }
}
