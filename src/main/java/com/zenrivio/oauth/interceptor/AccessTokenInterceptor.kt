/*
 * Adds a bearer Authorization header and a cd header with the stored cspClientId to each OkHttp
 * request when the factory's current provider returns a token. With no token, the request passes
 * through unchanged.
 */
package com.zenrivio.oauth.interceptor

import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.oauth.tokenproviders.AccessTokenFactory
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class AccessTokenInterceptor @Inject constructor(
    tokenProviderFactory: AccessTokenFactory,
    mAppStateManager: AppStateManager
) : Interceptor {
    private val accessTokenFactory = tokenProviderFactory
    private val appStateManager = mAppStateManager

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        // The provider is looked up again on every request, so a change of provider takes effect
        // on the next call.
        val accessToken = accessTokenFactory.getAccessTokenProvider().token()

        return if (accessToken == null) {
            chain.proceed(chain.request())
        } else {
            val requestBuilder = chain.request().newBuilder()
                .addHeader("Authorization", "Bearer $accessToken")
                .addHeader("cd", appStateManager.cspClientId)
            // Only the token's length is logged, never the token itself.
            McLog.d("OkHttp", "Access Token len = ${accessToken.length}")
            chain.proceed(requestBuilder.build())
        }

    }
}
