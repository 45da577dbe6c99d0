/*
 * Supplies CSP credentials to the SDK by reading the app id, shared key and app key from
 * AppStateManager. It writes the client id back to AppStateManager and forwards generic string
 * writes to ConfigManager.
 */
package com.zenrivio.csp.data

import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.storage.AppStateManager

class ExternalDataProviderImpl(private val mAppStateManager: AppStateManager,
                               private val mConfigManager: ConfigManager): ExternalDataProvider {
    override fun getCSPAppId(): String {
       return mAppStateManager.cspAppId
    }

    override fun getCSPSharedKey(): String {
        // The shared key is read from the cspAppSecret property.
        return mAppStateManager.cspAppSecret
    }

    override fun getCSPAppKey(): String {
        return mAppStateManager.cspAppKey
    }

    /**
     * The client id is stored only through AppStateManager's property setter.
     */
    override fun setCSPCleintId(clientId: String) {
        mAppStateManager.cspClientId = clientId
    }

    override fun setString(key: String, value: String) {
        return mConfigManager.setString(key, value)
    }
}
