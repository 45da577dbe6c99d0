/*
 * Keeps a settings store named "branding.referrer", backed by the "Analytics" shared preferences
 * file. It manages itself, and on reset or upgrade it copies a branding id from a legacy store
 * into the key "bid" if that key is empty. The companion helpers look up the same store by name
 * through a new StorageManagerDelegate on each call and read, write, clear or reset it.
 */
package com.zenrivio.dynamicbranding

import android.content.Context
import android.text.TextUtils
import com.zenrivio.android.storage.PreferencesSettings
import com.zenrivio.android.storage.SettingsStorage
import com.zenrivio.android.storage.StorageManagerDelegate

class DynamicBrandingReferrerSettings(context: Context) : PreferencesSettings(context,
    "branding.referrer",
    context.getSharedPreferences("Analytics",
        Context.MODE_PRIVATE)
) {
    override fun isSelfManaged(): Boolean {
        return true
    }

    /**
     * Runs only when "bid" is null or empty, so an existing id is never overwritten, and it copies
     * only a non-empty legacy value.
     */
    private fun migrateLegacyBrandingId() {
        if (TextUtils.isEmpty(getString("bid", null))) {
            val legacyStorage = StorageManagerDelegate(context).getStorage(LEGACY_POLICY_MANAGER) as SettingsStorage
            val legacyBrandingId = legacyStorage.getString(LEGACY_PROPERTY_BRANDING_ID, null)
            if (!TextUtils.isEmpty(legacyBrandingId)) {
                transaction().putString("bid", legacyBrandingId).commit()
            }
        }
    }

    /**
     * The base reset runs first, so the freshly reset store is then refilled with the legacy id.
     */
    override fun onResetCompleted() {
        super.onResetCompleted()
        migrateLegacyBrandingId()
    }

    override fun upgrade(oldVersion: Int, newVersion: Int) {
        // Migrating before the base upgrade means the upgrade steps already see the migrated
        // "bid".
        migrateLegacyBrandingId()
        super.upgrade(oldVersion, newVersion)
    }

    companion object {
        const val LEGACY_POLICY_MANAGER = "legacy.policy_manager"
        const val LEGACY_PROPERTY_BRANDING_ID = "branding_id"
        /**
         * Each helper casts the looked-up storage to SettingsStorage, so a storage of any other
         * type throws ClassCastException.
         */
        fun clear(context: Context?) {
            (StorageManagerDelegate(context).getStorage("branding.referrer") as SettingsStorage).transaction().clear().commit()
        }

        fun contains(context: Context?, key: String?): Boolean {
            return (StorageManagerDelegate(context).getStorage("branding.referrer") as SettingsStorage).contains(key)
        }

        fun getBoolean(context: Context?, key: String?, defValue: Boolean): Boolean {
            return (StorageManagerDelegate(context).getStorage("branding.referrer") as SettingsStorage).getBoolean(
                key,
                defValue
            )
        }

        fun getString(context: Context?, key: String?, defValue: String?): String {
            return (StorageManagerDelegate(context).getStorage("branding.referrer") as SettingsStorage).getString(
                key,
                defValue
            )
        }

        fun reset(context: Context?) {
            (StorageManagerDelegate(context).getStorage("branding.referrer") as SettingsStorage).reset()
        }

        fun setString(context: Context?, key: String?, value: String?) {
            (StorageManagerDelegate(context).getStorage("branding.referrer") as SettingsStorage).transaction()
                .putString(key, value).commit()
        }
    }
}
