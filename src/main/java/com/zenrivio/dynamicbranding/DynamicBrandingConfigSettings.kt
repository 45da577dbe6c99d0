/*
 * Keeps the dynamic-branding configuration in an encrypted preference storage named by
 * Config.STORAGE_NAME, and fills it from older storages during an upgrade. On upgrade the base
 * upgrade runs first. Values still missing here are then copied from the legacy general storage
 * and the legacy policy storage in one transaction. The companion functions read and write the
 * same storage without an instance, looking it up through StorageManagerDelegate on every call.
 */
package com.zenrivio.dynamicbranding

import android.content.Context
import android.text.TextUtils
import com.zenrivio.android.storage.EncryptedPreferencesSettings
import com.zenrivio.android.storage.SettingsStorage
import com.zenrivio.android.storage.StorageEncryptor
import com.zenrivio.android.storage.StorageManagerDelegate
import com.zenrivio.dynamicbranding.DynamicBrandingConstants.Config.DEFAULT_GENERAL_STORAGE
import com.zenrivio.dynamicbranding.DynamicBrandingConstants.Config.PROPERTY_BRANDING_URL
import com.zenrivio.dynamicbranding.DynamicBrandingConstants.Config.PROPERTY_CONTENT_VERSION
import com.zenrivio.dynamicbranding.DynamicBrandingConstants.Config.PROPERTY_FORCE_BRANDING
import com.zenrivio.dynamicbranding.DynamicBrandingConstants.Config.PROPERTY_SECONDARY_BRANDING_URL
import com.zenrivio.dynamicbranding.DynamicBrandingConstants.Config.STORAGE_NAME

internal class DynamicBrandingConfigSettings(aContext: Context?,aStorageEncryptor:StorageEncryptor?) :
        EncryptedPreferencesSettings(aContext, STORAGE_NAME,aStorageEncryptor) {

    /**
     * Always reports this storage to the EncryptedPreferencesSettings base as self-managed.
     */
    override fun isSelfManaged(): Boolean {
        return true
    }

    /**
     * Migration runs after the base upgrade on every version step, whatever the old and new
     * numbers are.
     */
    override fun upgrade(oldVersion: Int, newVersion: Int) {
        super.upgrade(oldVersion, newVersion)
        migrateLegacySettings()
    }

    // Copies values from the legacy config and policy storages that are not yet present here.
    private fun migrateLegacySettings() {
        // All migrated values are staged in this one transaction and written only by the commit at
        // the end.
        val trans = transaction()
        // Each key is migrated only when it is absent here, so a value already stored is never
        // overwritten by the legacy one.
        if (!contains(PROPERTY_BRANDING_URL)) {
            val storage = (StorageManagerDelegate(
                    context).getStorage(DEFAULT_GENERAL_STORAGE) as SettingsStorage)
            // A null or empty legacy URL is skipped and the key stays absent, so the next upgrade
            // checks the legacy storage again.
            val url = storage.getString("BRANDING_URL", null)
            if (!TextUtils.isEmpty(url)) {
                trans.putString(PROPERTY_BRANDING_URL, url)
            }
        }

        if (!contains(PROPERTY_SECONDARY_BRANDING_URL)) {
            val storage = (StorageManagerDelegate(
                    context).getStorage(DEFAULT_GENERAL_STORAGE) as SettingsStorage)
            val url = storage.getString("RESOURCE_LOADING_URL", null)
            if (!TextUtils.isEmpty(url)) {
                trans.putString(PROPERTY_SECONDARY_BRANDING_URL, url)
            }
        }

        if (!contains(PROPERTY_FORCE_BRANDING)) {
            val storage = (StorageManagerDelegate(
                    context).getStorage(DEFAULT_GENERAL_STORAGE) as SettingsStorage)
            val forceflag = storage.getString("FORCE_BRANDING", null)
            if (!TextUtils.isEmpty(forceflag)) {
                // The legacy flag is stored as a string, and parseBoolean yields true only for
                // "true" in any case. For example, "yes" is migrated as false.
                val bforceflag = java.lang.Boolean.parseBoolean(forceflag)
                trans.putBoolean(PROPERTY_FORCE_BRANDING, bforceflag)
            }
        }

        // Unlike the other keys, this one is tested for an empty value rather than for presence,
        // so a stored empty content version is also replaced.
        if (TextUtils.isEmpty(getString(PROPERTY_CONTENT_VERSION, null))) {
            val storage = (StorageManagerDelegate(
                    context).getStorage("legacy.policy_manager") as SettingsStorage)
            val activated = storage.getBoolean("Activated", false)
            // Only an activated legacy policy leads to a write; otherwise the content version
            // stays empty.
            if (activated) {
                trans.putString(PROPERTY_CONTENT_VERSION, "upgraded")
            }
        }
        // Commits even when nothing was staged.
        trans.commit()
    }

    companion object {

        /**
         * Looks the storage up by name on every call. The cast throws if the storage is missing or
         * is not a SettingsStorage.
         */
        fun getString(context: Context?, key: String?, defaultValue: String?): String? {
            val storage = StorageManagerDelegate(
                    context).getStorage(STORAGE_NAME) as SettingsStorage
            return storage.getString(key, defaultValue)
        }

        fun getBoolean(context: Context?, key: String?, defaultValue: Boolean): Boolean {
            val storage = StorageManagerDelegate(
                    context).getStorage(STORAGE_NAME) as SettingsStorage
            return storage.getBoolean(key, defaultValue)
        }

        fun getInt(context: Context?, key: String?, defaultValue: Int): Int {
            val storage = StorageManagerDelegate(
                    context).getStorage(STORAGE_NAME) as SettingsStorage
            return storage.getInt(key, defaultValue)
        }

        /**
         * Each setter commits its own single-key transaction at once.
         */
        fun setInt(context: Context?, key: String?, value: Int) {
            val storage = StorageManagerDelegate(
                    context).getStorage(STORAGE_NAME) as SettingsStorage
            val trans = storage.transaction()
            trans.putInt(key, value).commit()
        }

        fun setString(context: Context?, key: String?, value: String?) {
            val storage = StorageManagerDelegate(
                    context).getStorage(STORAGE_NAME) as SettingsStorage
            val trans = storage.transaction()
            trans.putString(key, value).commit()
        }

        /**
         * Clears the whole storage, so the instance methods and the companion functions all lose
         * every key.
         */
        fun reset(context: Context?) {
            val storage = StorageManagerDelegate(
                    context).getStorage(STORAGE_NAME) as SettingsStorage
            storage.reset()
        }
    }


}
