/*
 * Implements ExternalDependencyProvider with the injected app state, config manager and user info
 * provider. Each getter is a direct lookup, except getAffId, which parses a stored string.
 */
package com.zenrivio.dws.provider

import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager

import javax.inject.Inject

class ExternalDependencyProviderImpl @Inject constructor(
    private val appStateManager: AppStateManager,
    private val configManager: ConfigManager,
    private val mUserInfoProvider: UserInfoProvider
) : ExternalDependencyProvider {
    enum class Config {
        VAULT_UNIFIED,
        SECURITY_MGMT,
        EINSTEIN_BASE_URL
    }

    /**
     * An empty or non-numeric affId yields 0; for example, "123" gives 123 and "12a" gives 0.
     */
    override fun getAffId(): Int =
        if (appStateManager.affId.isNotEmpty()) {
            try {
                Integer.parseInt(appStateManager.affId)
            } catch (exception: NumberFormatException) {
                0
            }
        } else {
            0
        }

    override fun getCSPAppId(): String = appStateManager.cspAppId

    override fun getCulture(): String = mUserInfoProvider.culture

    /**
     * The config key is passed as a literal string that matches the name of a Config entry.
     */
    override fun getEinsteinBaseUrl(): String = configManager.getString("EINSTEIN_BASE_URL")

    override fun getVaultBaseUrl(): String = configManager.getString("VAULT_UNIFIED")
}
