/*
 * Reads the FastLink URL from the shared config manager through a local key table. Each constant
 * supplies its own name as the lookup key and its value as the fallback.
 */
package com.zenrivio.financialtrasactionmonitoring.provider

import com.android.mcafee.providers.ConfigManager

import javax.inject.Inject

class ConfigProviderImpl @Inject constructor(private val configManager: ConfigManager) :
    ConfigProvider {

    override val fTMFastLinkUrl
        get() = getConfigString(Config.FTM_FAST_LINK_URL)

    /**
     * Passes the constant's name as the key and its value as the default argument, so a new key
     * needs only a new constant.
     */
    private fun getConfigString(config: Config) = configManager.getString(config.name, config.value)

    enum class Config(val type: String, val value: String) {
        FTM_FAST_LINK_URL("STRING", "")
    }
}
