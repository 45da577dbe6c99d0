/*
 * Asks the EULA token service for a token for the stored cspClientId on each request. When a token
 * comes back, it is sent as a bearer Authorization header; a null token leaves the request
 * unchanged.
 */
package com.zenrivio.oauth.interceptor

import com.android.mcafee.storage.AppStateManager
import com.zenrivio.oauth.cloudservice.eulatoken.EulaTokenService
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class EulaAccessTokenInterceptor @Inject constructor(
    tokenProvider : EulaTokenService,
    appStateManager: AppStateManager
) : Interceptor {
    private val eulaTokenService = tokenProvider
    private val appStateManager = appStateManager
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val tokenServiceToken = eulaTokenService.getEulaTokenSync(appStateManager.cspClientId)
        tokenServiceToken?.let {
            val requestBuilder = chain.request().newBuilder()
                .addHeader("Authorization", "Bearer $it")
            // This return exits intercept, so the plain proceed below runs only when the token is
            // null.
            return chain.proceed(requestBuilder.build())
        }
        return chain.proceed(chain.request())
    }
}
