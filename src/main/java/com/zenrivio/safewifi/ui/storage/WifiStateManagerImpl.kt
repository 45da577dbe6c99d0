/*
 * Keeps the last scan's time, SSID and type in an encrypted preference file and reports each
 * changed key to listeners held by the inherited handler. Construction needs an application
 * context that implements WiFiUiComponentProvider, because injection must fill the encryptor
 * before the encrypted preferences are built. Any values from an older unencrypted file of the
 * same name are then copied over once. The change listener is attached only after that copy. Reads
 * fall back to 0 or an empty string when a key is missing.
 */
package com.zenrivio.safewifi.ui.storage

import android.content.Context
import com.android.mcafee.util.DataChangeListenerHandler
import com.zenrivio.android.storage.EncryptedPreferencesSettings
import com.zenrivio.android.storage.PreferencesSettings
import com.zenrivio.android.storage.SettingsStorage
import com.zenrivio.android.storage.StorageEncryptor
import com.zenrivio.safewifi.ui.dagger.WiFiUiComponentProvider
import javax.inject.Inject

class WifiStateManagerImpl(private val mContext: Context) :
    DataChangeListenerHandler(), WifiModuleStateManager {

    companion object {
        const val KEY_VERSION = "version"
        const val CURRENT_VERSION = 1

        const val KEY_LAST_SCAN_TIME = "key_last_scan_time"
        const val KEY_LAST_SCAN_SSID = "key_last_scan_ssid"
        const val KEY_LAST_SCAN_TYPE = "key_last_scan_type"
    }

    @Inject
    lateinit var mStorageEncryptor: StorageEncryptor

    /**
     * Turns each changed key into a one-entry map marked true, the shape notifyOnDataChanged
     * takes.
     */
    private val storageChangeListener =
        SettingsStorage.OnStorageChangeListener { _: SettingsStorage?, s->
            notifyOnDataChanged(mapOf(Pair(s, true)))
        }

    private val preferences: PreferencesSettings

    init {
        (mContext.applicationContext as WiFiUiComponentProvider).wifiUIComponent.inject(this)

        preferences = EncryptedPreferencesSettings(mContext, "wifi_state_ui", mStorageEncryptor)
        // Migration writes happen before this class's listener is attached.
        migrateLegacyPreferences()
        preferences.registerOnStorageChangeListener(storageChangeListener)
    }

    private fun migrateLegacyPreferences() {
        // A missing version reads as 0, so a new or older file is migrated. Once version 1 is
        // stored, this block is skipped on later starts.
        if (preferences.getInt(KEY_VERSION, 0) < CURRENT_VERSION) {
            // Reads from the unencrypted file that shares the encrypted file's name.
            val cleartextPreferences = PreferencesSettings(mContext, "wifi_state_ui")
            val lastScanTime = cleartextPreferences.getLong(KEY_LAST_SCAN_TIME, 0)
            val lastScanSSID = cleartextPreferences.getString(KEY_LAST_SCAN_SSID, "")
            val lastScanType = cleartextPreferences.getInt(KEY_LAST_SCAN_TYPE, 0)

            // Clear local preferences
            val tx = preferences.transaction()
                .clear()

            // Default values (time 0, empty SSID, type 0) count as absent and are not copied, so
            // the getters return the same defaults either way.
            if (0L != lastScanTime) {
                tx.putLong(KEY_LAST_SCAN_TIME, lastScanTime)
            }

            if (lastScanSSID.isNotEmpty()) {
                tx.putString(KEY_LAST_SCAN_SSID, lastScanSSID)
            }

            if (lastScanType != 0) {
                tx.putInt(KEY_LAST_SCAN_TYPE, lastScanType)
            }

            // The version marker goes into the same transaction as the copied values, so both are
            // applied together.
            tx.putInt(KEY_VERSION, CURRENT_VERSION)
            tx.apply()
        }
    }

    /**
     * Getters return the stored value or the default used by the migration: empty string, 0 or 0.
     */
    override fun getLastScanSSID(): String {
        return preferences.getString(KEY_LAST_SCAN_SSID, "")
    }

    override fun getLastScanTime(): Long {
        return preferences.getLong(KEY_LAST_SCAN_TIME, 0)
    }

    override fun getLastScanType(): Int {
        return preferences.getInt(KEY_LAST_SCAN_TYPE, 0)
    }

    /**
     * Each save is its own single-key transaction, and the registered listener reports that key to
     * observers.
     */
    override fun saveLastScanSSID(ssid: String) {
        preferences.transaction()
            .putString(KEY_LAST_SCAN_SSID, ssid)
            .apply()
    }

    override fun saveLastScanTime(time: Long) {
        preferences.transaction()
            .putLong(KEY_LAST_SCAN_TIME, time)
            .apply()
    }

    override fun saveLastScanType(type: Int) {
        preferences.transaction()
            .putInt(KEY_LAST_SCAN_TYPE, type)
            .apply()
    }
}
