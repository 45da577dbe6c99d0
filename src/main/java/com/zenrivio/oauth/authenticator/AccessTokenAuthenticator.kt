/*
 * Answers OkHttp 401 challenges by deciding whether to retry the failed request with a different
 * bearer token or to give up by returning null. Providers that manage refresh themselves only get
 * a retry when their current token differs from the one the request carried. For other providers,
 * a stale header is first swapped for the current token. Only when the header already matches is
 * refreshToken() asked for a value. If it returns exactly null and logout is enabled, a logout
 * event is published.
 */
package com.zenrivio.oauth.authenticator

import android.app.Application

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.AppUtil
import com.zenrivio.android.debug.McLog
import com.zenrivio.oauth.event.LogoutEvent
import com.zenrivio.oauth.event.LogoutTrigger
import com.zenrivio.oauth.tokenproviders.AccessTokenFactory

import javax.inject.Inject

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class AccessTokenAuthenticator
@Inject constructor(
    private val application: Application,
    private val mAppStateManager: AppStateManager,
    private val mLedgerManager: LedgerManager,
    private val tokenProviderFactory: AccessTokenFactory
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // Serializes parallel 401s so that later threads see the token an earlier thread obtained,
        // and just retry with it instead of refreshing again.
        synchronized(this) {
            val tokenProvider = tokenProviderFactory.getAccessTokenProvider()

            val newToken = tokenProvider.token()

            newToken?.let {
                if (tokenProvider.isRefreshingTokenAutoManaged()) {
                    val headerAuth = response.request.header("Authorization")
                    val newToken = bearerHeader(newToken)
                    // The same token already failed, so falling through to null stops OkHttp from
                    // retrying forever with it.
                    if (headerAuth != newToken) {
                        return response.request.newBuilder()
                            .removeHeader("Authorization")
                            .addHeader("Authorization", newToken).build()
                    }
                } else {
                    // A request sent without an Authorization header is not retried.
                    val headerToken = response.request.header("Authorization")
                        ?: return null
                    val currentHeader = bearerHeader(tokenProvider.token())
                    // Example: the request carried "Bearer A" but the provider now holds B, so the
                    // request is resent with "Bearer B" without refreshing.
                    if (headerToken != currentHeader) {
                        return response.request.newBuilder()
                            .removeHeader("Authorization")
                            .addHeader("Authorization", currentHeader)
                            .build()
                    }

                    val refreshToken = tokenProviderFactory.getAccessTokenProvider().refreshToken()
                    // A blank but non-null result skips both retry and logout and ends at null.
                    if (!refreshToken.isNullOrBlank()) {
                        return response.request.newBuilder()
                            .removeHeader("Authorization")
                            .addHeader("Authorization", bearerHeader(refreshToken))
                            .build()
                    } else if (null == refreshToken && AppUtil.isLogoutEnabled(mAppStateManager, mLedgerManager)) {
                        McLog.d("AccessTokenAuth", "Token expired so logging out")
                        McLog.d("logout", "AccessTokenAuthenticator >> " + response.request.url)
                        Command.publish(
                            LogoutEvent(
                                application,
                                LogoutTrigger.TOKEN
                            )
                        )
                    }
                }
            }
            // Null tells OkHttp to hand the 401 response back to the caller.
            return null
        }
    }

    private fun bearerHeader(newToken: String?): String {
        return "Bearer " + newToken
    }
}
