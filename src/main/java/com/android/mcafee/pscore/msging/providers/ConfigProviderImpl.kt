/*
 * Reads the protection-score base URL from ConfigManager on every access. The key is the name of
 * the enum constant.
 */
package com.android.mcafee.pscore.msging.providers

import com.android.mcafee.providers.ConfigManager

class ConfigProviderImpl(private val configManager: ConfigManager): ConfigProvider {

    override val pScoreBaseUrl: String
        get() = getConfigValue(Config.EINSTEIN_BASE_URL)

    enum class Config(val type: String, val defaultValue: String) {
        EINSTEIN_BASE_URL("STRING", "")
    }

    /**
     * The lookup key is the constant's name, for example "EINSTEIN_BASE_URL".
     */
    private fun getConfigValue(config: Config): String {
        return configManager.getString(config.name)
    }
}
