/*
 * Implements the provider, reading IDs from the app state manager and the base URL from the config
 * manager.
 */
package com.zenrivio.pdc.impl.provider

import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.storage.AppStateManager

class ExternalDependencyProviderImpl(
    private val appStateManager: AppStateManager,
    private val configManager: ConfigManager
) : ExternalDependencyProvider {
    override fun getCSPAppId(): String = appStateManager.cspAppId

    /**
     * A stored affiliate ID that is not an integer, such as "abc", yields 0.
     */
    override fun getAffId(): Int {
        return try {
            appStateManager.affId.toInt()
        } catch (exception: NumberFormatException) {
            0
        }
    }

    /**
     * The enum constant's name is the config key, and an unset key gives "".
     */
    override fun getEinsteinBaseUrl(): String =
        configManager.getString(Config.EINSTEIN_BASE_URL.name, "")

    override fun getInstanceId(): String = appStateManager.cspClientId

    enum class Config {
        EINSTEIN_BASE_URL
    }
}
