package com.zenrivio.csp.data

import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.storage.AppStateManager

/**
 * Reads CSP credentials from AppStateManager and writes generic strings through ConfigManager.
 */
class ExternalDataProviderImpl(private val mAppStateManager: AppStateManager,
                               private val mConfigManager: ConfigManager): ExternalDataProvider {
    override fun getCSPAppId(): String {
       return mAppStateManager.getCspAppId()
    }

    override fun getCSPSharedKey(): String {
        return mAppStateManager.getCspAppSecret()
    }

    override fun getCSPAppKey(): String {
        return mAppStateManager.getCspAppKey()
    }

    /**
     * The client id is stored in AppStateManager, not in ConfigManager.
     */
    override fun setCSPCleintId(clientId: String) {
        return mAppStateManager.setCspClientId(clientId)
    }

    /**
     * Arbitrary key/value pairs go to ConfigManager with no key validation.
     */
    override fun setString(key: String, value: String) {
        return mConfigManager.setString(key, value)
    }
}
