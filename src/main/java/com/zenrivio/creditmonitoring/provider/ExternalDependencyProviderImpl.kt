/*
 * Implements ExternalDependencyProvider by reading straight from AppStateManager, UserInfoProvider
 * and ConfigManager each time a getter is called, with nothing cached. Only getAffId converts its
 * value or falls back to a default.
 */
package com.zenrivio.creditmonitoring.provider

import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import javax.inject.Inject

class ExternalDependencyProviderImpl @Inject constructor(private val appStateManager: AppStateManager,
                                                         private val configManager: ConfigManager,
                                                         private val mUserInfoProvider: UserInfoProvider
)  : ExternalDependencyProvider {

    override fun getCSPAppId(): String {
        return appStateManager.cspAppId
    }

    override fun getAffId(): Int {
        // Starts at 0, so an empty stored value returns 0 without attempting a parse.
        var affId = 0
        if (appStateManager.affId.isNotEmpty()) {
            // A value that isn't a whole number, such as "12a", or one beyond Int range, throws
            // NumberFormatException and yields 0. Callers therefore cannot tell 0 apart from a
            // missing or bad value.
            affId =
                try {
                    appStateManager.affId.toInt()
                } catch (e: NumberFormatException) {
                    0
                }
        }
        return affId
    }

    override fun getCulture(): String {
        return mUserInfoProvider.culture
    }

    override fun getEinsteinBaseUrl(): String {
        // Passes an empty string as the default for a missing key.
        return configManager.getString(Config.EINSTEIN_BASE_URL.name, "")
    }

    enum class Config {
        EINSTEIN_BASE_URL
    }
}
