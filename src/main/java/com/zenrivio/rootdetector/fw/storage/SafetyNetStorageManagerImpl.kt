package com.zenrivio.rootdetector.fw.storage

import android.content.Context
import com.zenrivio.android.storage.PreferencesSettings

/**
 * Implementation class to save the SafetyNet related information
 * This contains the device state and response from attestation API
 */
class SafetyNetStorageManagerImpl(context: Context) : SafetyNetStorageManager {

    private val preferences: PreferencesSettings = PreferencesSettings(context, "safety_net")

    override var deviceState: String
        get() = preferences.getString(KEY_STATE, "")
        set(deviceState) {
            preferences.transaction().putString(KEY_STATE, deviceState).apply()
        }

    override var response: String
        get() = preferences.getString(KEY_RESPONSE, "")
        set(response) {
            preferences.transaction().putString(KEY_RESPONSE, response).apply()
        }

    companion object {

        // preferences key for the attestation response
        const val KEY_RESPONSE = "response"

        // preferences key for the device state
        const val KEY_STATE = "state"
    }
}
