/*
 * Declares where values migrated from a legacy install are written into the app state: affiliate,
 * tier, account, device, licence, branding and provision identifiers, a migration-required flag,
 * and a readable migration status.
 */
package com.android.mcafee.upgrade.provider

/**
 * Interface which stores the migrated legacy data in the app state.
 */
interface ExternalDependencyProvider {
    fun setAffiliateId(affId: String)
    fun setTier(affId: String)
    fun setMigratedAccountId(accountId: String)
    fun setMigratedDeviceId(deviceId: String)
    fun setDataMigrationRequired(isDataMigrationRequired: Boolean)
    fun getDataMigrationStatus(): String
    fun setDataMigrationStatus(s: String)
    fun isDataMigrationFlow(): Boolean
    fun setEncProductKey(encProductKey: String)
    fun setLicenceType(licenceType: String)
    fun setBrandingId(brandingId: String)
    fun setProvisionId(provisionId: String)
}
