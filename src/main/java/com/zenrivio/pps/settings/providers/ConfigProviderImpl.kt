/*
 * Reads the settings URL from ConfigManager as a string value.
 */
package com.zenrivio.pps.settings.providers

import com.android.mcafee.providers.ConfigManager

class ConfigProviderImpl (private val mConfigManager: ConfigManager): ConfigProvider {

    override fun getSettingsUrl(): String {
       return readConfigValue(Config.SECURITY_MGMT)
    }

    /**
     * The lookup key is the enum constant's name, so SECURITY_MGMT reads the key "SECURITY_MGMT".
     */
    private fun readConfigValue(config: Config):String = mConfigManager.getString(config.name)


    enum class Config(val type:String)
    {
        SECURITY_MGMT("STRING"),
    }
}
