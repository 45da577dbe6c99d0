/*
 * Implements ExternalDataProvider by delegating each getter: culture comes from UserInfoProvider,
 * both ids from AppStateManager, and the base URL from ConfigManager.
 */
package com.android.mcafee.usermanagement.providers

import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import javax.inject.Inject

class ExternalDataProviderImpl @Inject constructor(
    private val userInfoProvider: UserInfoProvider,
    private val configManager: ConfigManager,
    private val appStateManager: AppStateManager
) : ExternalDataProvider {

    override fun getCulture(): String {
        return userInfoProvider.culture
    }

    override fun getAffId(): String  = appStateManager.affId

    override fun getCSPAppId(): String = appStateManager.cspAppId

    override fun getEinsteinBaseUrl(): String {
        // Keyed by the enum constant's name, so renaming EINSTEIN_BASE_URL changes the lookup; an
        // empty string is passed as the default argument.
        return configManager.getString(Config.EINSTEIN_BASE_URL.name, "")
    }

    enum class Config {
        EINSTEIN_BASE_URL
    }
}
