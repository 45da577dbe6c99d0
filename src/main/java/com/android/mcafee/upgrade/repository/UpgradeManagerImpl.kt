/*
 * Decides whether legacy data must be moved into the newer store, and copies it across.
 * isDataMigrationRequired reads a status string from externalDependencyProvider and falls back to
 * legacyDataProvider only when that string is empty. migrateData reads eight values from
 * legacyDataProvider: five keyed WS strings, the branding id, the hardware id and LICENSE_TYPE. It
 * writes each non-empty value through its own externalDependencyProvider setter. clearData asks
 * legacyDataProvider to clear its data.
 */
package com.android.mcafee.upgrade.repository

import android.app.Application
import com.android.mcafee.upgrade.provider.ExternalDependencyProvider
import com.android.mcafee.upgrade.provider.LegacyDataProvider
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class UpgradeManagerImpl @Inject constructor(
        var application: Application,
        var externalDependencyProvider: ExternalDependencyProvider,
        var legacyDataProvider: LegacyDataProvider,
) : UpgradeManager {

    override fun clearData() {
        McLog.d(TAG, "clearData ")
        legacyDataProvider.clear()
    }

    override fun isDataMigrationRequired(): Boolean {
        val migrationStatus = externalDependencyProvider.getDataMigrationStatus()
        McLog.d(
            TAG,
            "isDataMigrationRequired : migrationStatus : $migrationStatus"
        )
        // The status is checked case-sensitively. An empty status defers to the legacy store's own
        // check, and "migration completed" gives false. "Completed" or "in_progress" gives true,
        // because neither contains the lower-case word.
        return when {
            (migrationStatus.isEmpty()) -> legacyDataProvider.isUpgradeRequired()
            (migrationStatus.contains("completed")) -> false
            else -> true
        }
    }

    override fun migrateData(): Boolean {
        // Each key here needs a matching branch in the when below, or its value is read and logged
        // but never written.
        val mRequiredKeysList = listOf("AFFILIATE_ID",
                "USER_CURRENT_TIER",
                "GLOBAL_PROVISION_ID",
                "EBIZ_ACCOUNT_ID",
                "PRODUCT_KEY")

        for (key: String in mRequiredKeysList) {
            // The default is an empty string, so a missing key comes back empty and is skipped by
            // the branch's emptiness check.
            var value = legacyDataProvider.getWSAndroidStringData(key, "")
            McLog.d(TAG, "migrateData : key : $key, value : $value")
            when (key) {
                "AFFILIATE_ID" -> {
                    // An empty string is turned into null so the setter is skipped, and an absent
                    // legacy value never overwrites whatever the target already holds.
                    value = when {
                        (value != null && value.isNotEmpty()) -> value
                        else -> null
                    }
                    value?.let {
                        externalDependencyProvider.setAffiliateId(it)
                    }
                }
                "USER_CURRENT_TIER" -> {
                    value = when {
                        (value != null && value.isNotEmpty()) -> value
                        else -> null
                    }
                    value?.let {
                        externalDependencyProvider.setTier(it)
                    }
                }
                "GLOBAL_PROVISION_ID" -> {
                    value = when {
                        (value != null && value.isNotEmpty()) -> value
                        else -> null
                    }
                    value?.let {
                        externalDependencyProvider.setProvisionId(it)
                    }
                }
                "EBIZ_ACCOUNT_ID" -> {
                    value = when {
                        (value != null && value.isNotEmpty()) -> value
                        else -> null
                    }
                    value?.let {
                        externalDependencyProvider.setMigratedAccountId(it)
                    }
                }
                "PRODUCT_KEY" -> {
                    value = when {
                        (value != null && value.isNotEmpty()) -> value
                        else -> null
                    }
                    value?.let {
                        externalDependencyProvider.setEncProductKey(it)
                    }
                }
            }
        }

        // brand id
        var value = legacyDataProvider.getBrandingId()
        value = when {
            (value != null && value.isNotEmpty()) -> value
            else -> null
        }
        value?.let {
            McLog.d(TAG, "migrateData : brandingId : $it")
            externalDependencyProvider.setBrandingId(it)
        }

        // hardware id
        value = legacyDataProvider.getHardwareId()
        value = when {
            (value != null && value.isNotEmpty()) -> value
            else -> null
        }
        value?.let {
            McLog.d(TAG, "migrateData : hardwareId : $it")
            externalDependencyProvider.setMigratedDeviceId(it)
        }

        // LICENSE_TYPE
        var configStr = legacyDataProvider.getDBStringData("LICENSE_TYPE")
        // configStr is tested and passed on through toString(), so a value whose string form is
        // empty is treated as missing.
        configStr = when {
            (configStr != null && configStr.toString().isNotEmpty()) -> configStr
            else -> null
        }
        configStr?.let {
            McLog.d(TAG, "migrateData : licenceType : $it")
            externalDependencyProvider.setLicenceType(it.toString())
        }
        // Returns true whether or not any value was found or written.
        return true
    }

    companion object {
        private const val TAG = "UpgradeManagerImpl"
    }
}
