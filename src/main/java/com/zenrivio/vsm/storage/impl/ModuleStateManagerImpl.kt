/*
 * Stores and reads the time of the last scan as a Long under one fixed key, using the get and set
 * helpers inherited from StateManagerImpl over the encrypted settings storage passed in; a value
 * that was never saved reads back as 0.
 */
package com.zenrivio.vsm.storage.impl

import com.android.fw.storage.state.impl.StateManagerImpl
import com.zenrivio.android.storage.EncryptedPreferencesSettings
import com.zenrivio.vsm.storage.ModuleStateManager

class ModuleStateManagerImpl(mSettingsStorage: EncryptedPreferencesSettings) : StateManagerImpl(mSettingsStorage),
    ModuleStateManager {

    companion object {
        private const val KEY_LAST_SCAN_TIME = "vam_last_scan_time"
    }

    override fun saveLastScanTime(timeInMS: Long) {
        setLong(KEY_LAST_SCAN_TIME, timeInMS)
    }

    override fun getLastScanTime(): Long {
        return getLong(KEY_LAST_SCAN_TIME, 0)
    }

}
