/*
 * Adds the provider's access token as the Authorization header, and the app's client id as cd, to
 * every outgoing request. When the provider has no token, the request goes on unchanged and
 * without cd.
 */
package com.zenrivio.oauth.interceptor

import com.android.mcafee.storage.AppStateManager
import com.zenrivio.oauth.tokenproviders.AccessTokenProvider
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class KeyCardAccessTokenInterceptor
@Inject constructor(
    private var tokenProvider: AccessTokenProvider,
    private var mAppStateManager: AppStateManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = tokenProvider.token()
        if (token == null) {
            return chain.proceed(chain.request())
        }
        else {
            return chain.proceed(
                chain.request().newBuilder()
                    .addHeader("Authorization", token)
                    .addHeader("cd", mAppStateManager.cspClientId)
                    .build()
            )
        }
    }

}
