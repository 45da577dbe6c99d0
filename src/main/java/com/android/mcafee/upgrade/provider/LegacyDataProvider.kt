/*
 * Defines read access to a legacy install's data, an upgrade check based on it, and clear() to
 * remove that data afterwards.
 */
package com.android.mcafee.upgrade.provider

import com.android.mcafee.upgrade.database.ConfigValue

/**
 * Interface which will provide legacy data.
 */
interface LegacyDataProvider {
    fun getHardwareId(): String?
    fun isUpgradeRequired(): Boolean
    fun getDBStringData(key: String): ConfigValue?
    fun getBrandingId(): String?
    fun getWSAndroidStringData(key: String, defValue: String): String?
    fun clear()
}
