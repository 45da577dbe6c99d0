/*
 * Reads the attestation API key from the app configuration.
 */
package com.zenrivio.rootdetector.fw.providers

import com.android.mcafee.providers.ConfigManager

internal class SafetyNetExternalStorageImpl(mConfigManager: ConfigManager) : SafetyNetExternalStorage {

    companion object {
        const val KEY_GOOGLE_APP_KEY = "ANDROID_GOOGLE_API_KEY"
    }

    private val configManager = mConfigManager

    override fun getGoogleApiKey(): String {
        // Looks up ANDROID_GOOGLE_API_KEY on each call; nothing is cached here.
        return configManager.getString(KEY_GOOGLE_APP_KEY, "")
    }
}
