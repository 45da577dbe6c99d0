/*
 * Turns host-app state, configuration and user info into the values that the external dependency
 * contract declares. Every getter reads its source again on each access, so later changes in app
 * state show up without any caching.
 */
package com.zenrivio.financialtrasactionmonitoring.provider

import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager

import javax.inject.Inject

class ExternalDependencyProviderImpl @Inject constructor(
    private val appStateManager: AppStateManager,
    private val configManager: ConfigManager,
    private val userInfoProvider: UserInfoProvider
) : ExternalDependencyProvider {

    /**
     * Gives 0 when the stored affiliate id is empty or not an integer. For example, "123" gives
     * 123 and "abc" gives 0.
     */
    override val affId : Int
        get() {
            var affid = 0
            if (appStateManager.affId.isNotEmpty()) {
                affid = try {
                    appStateManager.affId.toInt()
                } catch (e: NumberFormatException) {
                    0
                }
            }
            return affid
        }
    override val cSPAppId
        get() = appStateManager.cspAppId
    /**
     * The literal key matches the name of the constant below.
     */
    override val einsteinBaseUrl : String
        get() = configManager.getString("EINSTEIN_BASE_URL", "")

    override val culture : String
        get() = userInfoProvider.culture

    enum class Config {
        EINSTEIN_BASE_URL
    }
}
