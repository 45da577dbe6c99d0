/*
 * Supplies the stored access token and renews it through RefreshTokenService once its TTL has
 * nearly run out. token checks expiry, calls refreshToken, and may publish a logout event when the
 * result is null. refreshToken saves a successful result back into AppStateManager, so later
 * expiry checks read the new token properties.
 */
package com.zenrivio.oauth.tokenproviders

import android.app.Application

import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.AppUtil
import com.zenrivio.android.debug.McLog
import com.zenrivio.oauth.cloudservice.refreshtoken.RefreshTokenService
import com.zenrivio.oauth.event.LogoutEvent
import com.zenrivio.oauth.event.LogoutTrigger

import javax.inject.Inject

class AccessTokenProviderImpl @Inject constructor(
    internal val application: Application,
    var appStateManager: AppStateManager,
    var refreshTokenService: RefreshTokenService,
    internal val mLedgerManager: LedgerManager
) :
    AccessTokenProvider {

    companion object {
        private const val TAG = "AccessTokenProvider"
    }

    /**
     * With no token properties stored, the token is never treated as expired, and token returns
     * the stored value without a refresh. For example, a token received at 1,000,000 ms with a TTL
     * of 3600 s expires at 1,000,000 + 3570 × 1000 = 4,570,000 ms.
     */
    internal fun isTokenExpired(): Boolean {
        val properties = appStateManager.tokenProperties ?: return false
        // The token is treated as expired 30 seconds before its TTL runs out
        val expireTime =
            properties.tokenReceivedTime + (properties.accessTokenTtl - 30).times(1000L)
        return System.currentTimeMillis() >= expireTime
    }


    /**
     * Results: null means the service reported the refresh token expired, an empty string means
     * the service returned an empty access or refresh token, and any other value is the new access
     * token after it has been stored. Without the user_authenticated state, no service call is
     * made and the stored access token comes back unchanged.
     */
    override fun refreshToken(
        resolveProvisionTransition:Boolean
    ): String? {
        if (!mLedgerManager.isStatePresent("user_authenticated")) {
            McLog.d(
                TAG,
                "refreshToken: user not activated so returning existing access token"
            )
            return appStateManager.accessToken
        }
        // Sends both stored tokens and passes resolveProvisionTransition through unchanged.
        val refreshTokenObj =
            refreshTokenService.getRefreshTokenSync(
                appStateManager.accessToken,
                appStateManager.refreshToken,
                resolveProvisionTransition
            )
        return if (refreshTokenObj.expired) {
            McLog.d(
                TAG,
                "refreshToken: expired"
            )
            null
        } else if (refreshTokenObj.accessToken.isEmpty()) {
            McLog.d(
                TAG,
                "refreshToken: accessToken access token is empty"
            )
            ""
        } else if (refreshTokenObj.refreshToken.isEmpty()) {
            McLog.d(
                TAG,
                "refreshToken: refresh token is empty"
            )
            ""
        } else {
            McLog.d(
                TAG,
                "in else block : expired = true"
            )
            // Saves both tokens with their token properties in one call so the next isTokenExpired
            // check reads them. The id token slot is null.
            appStateManager.setAccessToken(
                AppStateManager.AuthTokens(
                    refreshTokenObj.accessToken, refreshTokenObj.refreshToken,
                    null, refreshTokenObj.tokenProperties
                )
            )
            refreshTokenObj.accessToken
        }
    }

    /**
     * Synchronized on this instance, so callers that find the token expired refresh one at a time.
     * A caller that waited repeats the expiry check against whatever the previous caller stored.
     */
    @Synchronized
    override fun token(refreshToken: Boolean): String? {

        // With no stored token there is nothing to return or refresh, so null is returned before
        // the expiry check.
        if (appStateManager.accessToken.isEmpty())
            return null

        var accessToken: String? = null
        run {
            accessToken = if (refreshToken && isTokenExpired()) {
                McLog.d(TAG, "token: Refreshing token as it expired")
                McLog.d(TAG, "entering $this")
                McLog.d(TAG, "entering thread : ${Thread.currentThread().id}")
                // Passes false for resolveProvisionTransition. From here on, this local
                // refreshToken shadows the Boolean parameter.
                val refreshToken = this.refreshToken(false)
                // Only a null result can publish a logout, and only when AppUtil.isLogoutEnabled
                // allows it. An empty string is returned without a logout.
                if (refreshToken == null &&
                    AppUtil.isLogoutEnabled(appStateManager, mLedgerManager)
                ) {
                    McLog.d(TAG, "refresh Token expired so logging out")
                    LogoutEvent(application, LogoutTrigger.TOKEN).publish()
                } else {
                    McLog.d(TAG, "refresh Token not null")
                }
                refreshToken
            } else {
                appStateManager.accessToken
            }
            McLog.d(TAG, "exiting $this")
            McLog.d(TAG, "exiting thread : ${Thread.currentThread().id}")
        }
        return accessToken
    }
}
