package com.zenrivio.pps.push_notification.providers

import com.android.mcafee.providers.ConfigManager

import javax.inject.Inject

/**
 * Wrapper class which calls ConfigManager.getString method and passes
 * unique names for each config.
 */
class ConfigProviderImpl @Inject constructor(private val mConfigManager: ConfigManager) :
    ConfigProvider {
    /**
     * Looks up the config by the enum constant's name, "EINSTEIN_BASE_URL", not by its type field.
     */
    override fun getEinsteinUrl(): String = mConfigManager.getString(Config.EINSTEIN_BASE_URL.name)

    enum class Config(val type: String) {
        EINSTEIN_BASE_URL("STRING")
    }
}
