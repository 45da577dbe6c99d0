/*
 * Reads the icon provider base URL from ConfigManager on every access, with no caching, using the
 * enum constant's name as the config key.
 */
package com.zenrivio.creditmonitoring.provider

import com.android.mcafee.providers.ConfigManager
import javax.inject.Inject

class ConfigProviderImpl @Inject constructor(private val mConfigManager: ConfigManager) : ConfigProvider {

    private fun getConfigString(config: Config): String = mConfigManager.getString(config.name)

    override val iconProviderBaseUrl: String
        get() = getConfigString(Config.ICON_PROVIDER_SERVICE)

    enum class Config(val type: String, val value: String) {
        // Only the constant's name becomes the key; its type and value fields are not read by
        // getConfigString.
        ICON_PROVIDER_SERVICE("STRING", "")
    }
}
