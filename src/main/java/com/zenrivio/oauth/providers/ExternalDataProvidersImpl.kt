/*
 * Implements the provider contract by delegation. Every getter except getLocale reads a property
 * of AppStateManager, and getLocale reads UserInfoProvider.culture. The single setter writes all
 * three tokens in one call.
 */
package com.zenrivio.oauth.providers

import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager

import javax.inject.Inject

internal class ExternalDataProvidersImpl @Inject constructor(
    private val mUserInfoProvider: UserInfoProvider,
    private val mAppStateManager: AppStateManager
) : ExternalDataProviders {
    override fun getAccessToken(): String {
        return mAppStateManager.accessToken
    }

    override fun setAccessToken(token: String, refereshToken: String, idToken: String) {
        // The fourth AuthTokens argument is null here, where the refresh path in
        // AccessTokenProviderImpl passes token properties.
        mAppStateManager.setAccessToken(AppStateManager.AuthTokens(token, refereshToken, idToken, null))
    }

    override fun getRefrehToken(): String {
        return mAppStateManager.refreshToken
    }

    override fun getAffId(): String {
        return mAppStateManager.affId
    }

    override fun getAppId(): String {
        // Returns the cspAppId value.
        return mAppStateManager.cspAppId
    }

    override fun getCSPClientID(): String {
        return mAppStateManager.cspClientId
    }

    override fun getLocale(): String {
        return mUserInfoProvider.culture
    }
}
