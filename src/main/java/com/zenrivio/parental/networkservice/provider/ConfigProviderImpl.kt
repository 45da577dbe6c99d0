/*
 * Reads the parental-controls base URL from ConfigManager again on each access.
 */
package com.zenrivio.parental.networkservice.provider

import com.android.mcafee.providers.ConfigManager
import javax.inject.Inject

class ConfigProviderImpl @Inject constructor(private val configManager: ConfigManager) :
    ConfigProvider {

    /**
     * The lookup key is the enum constant's name, and a trailing slash is always appended.
     */
    override val parentalControlsBaseUrl: String
        get() = configManager.getString(Config.EINSTEIN_BASE_URL.name) + "/"

    enum class Config {
        EINSTEIN_BASE_URL,
    }
}
