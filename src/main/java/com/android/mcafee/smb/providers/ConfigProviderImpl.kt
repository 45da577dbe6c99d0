/*
 * Answers the Einstein URL by reading a string value from the injected ConfigManager, keyed by a
 * constant from the nested enum.
 */
package com.android.mcafee.smb.providers

import com.android.mcafee.providers.ConfigManager
import javax.inject.Inject

class ConfigProviderImpl @Inject constructor(mConfigManager: ConfigManager) : ConfigProvider {

    private val config = mConfigManager

    /**
     * The lookup key is the enum constant's name, so renaming EINSTEIN_BASE_URL changes the key
     * that is read.
     */
    override fun getEinsteinUrl(): String = config.getString(Config.EINSTEIN_BASE_URL.name)

    enum class Config(val type: String, val defaultValue: String) {
        EINSTEIN_BASE_URL("STRING", "")
    }
}
