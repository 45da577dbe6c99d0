/*
 * Reads the card-detail-list base URL from ConfigManager, using the name of an enum constant as
 * the lookup key.
 */
package com.android.mcafee.ngm.msging.providers

import com.android.mcafee.providers.ConfigManager

class ConfigProviderImpl constructor(
    private val mConfigManager: ConfigManager
) : ConfigProvider {

    private fun readConfig(config: Config): String {
        return mConfigManager.getString(config.name)
    }

    override fun getGetCardDetailListBaseUrl() = readConfig(Config.PPS_MESSAGING)

    /**
     * Only the constant's name is read here; its type and default value are not passed to
     * ConfigManager.
     */
    enum class Config(val type: String, val defaultValue: String) {
        PPS_MESSAGING("STRING", "")
    }
}
