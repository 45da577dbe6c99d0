/*
 * Provider that only reads stored values. token ignores its flag and returns the stored access
 * token, refreshToken returns the stored refresh token, and refreshing is reported as
 * auto-managed.
 */
package com.zenrivio.oauth.tokenproviders

import com.android.mcafee.storage.AppStateManager

class AccessTokenProviderForRefreshTokenImpl(var appStateManager: AppStateManager) :
    AccessTokenProvider {

    override fun isRefreshingTokenAutoManaged() = true

    override fun token(refreshToken: Boolean): String {
        return appStateManager.accessToken
    }

    override fun refreshToken(resolveProvisionTransition: Boolean): String {
        return appStateManager.refreshToken
    }
}
