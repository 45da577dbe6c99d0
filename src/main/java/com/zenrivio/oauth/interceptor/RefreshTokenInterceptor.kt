/*
 * Signs every outgoing request with security headers, then sends it with those headers added. The
 * signature uses the app's key, secret and client id together with the request's own body.
 * buildSecurityHeaders reads the body as text for signing and dates the signature from the clock
 * offset kept in AppStateManager.
 */
package com.zenrivio.oauth.interceptor

import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.csp.internal.base.security.CspSecurityContext
import com.zenrivio.csp.internal.base.utils.DeviceUtils
import com.zenrivio.oauth.tokenproviders.AccessTokenProvider
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

class RefreshTokenInterceptor
@Inject constructor(
    private val tokenProvider: AccessTokenProvider,
    private val mAppStateManager: AppStateManager
) : Interceptor {

    private fun buildSecurityHeaders(body: RequestBody?): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        val tokens = CspSecurityContext(
            mAppStateManager.cspAppKey,
            mAppStateManager.cspAppSecret,
            mAppStateManager.cspClientId,
            "V2", "1",
            1000, 6
        ).getTokens(
            "POST",
            readBodyAsString(body),
            DeviceUtils.getDeviceDate(mAppStateManager.clockSkewTime),
            DeviceUtils.getMachineName(),
            DeviceUtils.getMachineIp(),
            true, ""
        )
        tokens?.forEach { token ->
            headers[token.key] = token.value
        }
        return headers
    }

    // Copies the body into a buffer to get its text. A null body writes nothing, and an
    // IOException from writing is replaced by a fixed fallback text, so signing still goes ahead.
    private fun readBodyAsString(request: RequestBody?): String {
        return try {
            val buffer = Buffer()
            request?.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            "did not work"
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val requestBody = chain.request().body
        val refreshTokenHeaders = buildSecurityHeaders(requestBody)
        val builder = chain.request().newBuilder()
        // addHeader appends, so any header of the same name already on the request stays beside
        // the new one.
        refreshTokenHeaders.keys.forEach {
            builder.addHeader(it, refreshTokenHeaders[it].toString())
        }

        McLog.d("OkHttp", "Header count ${refreshTokenHeaders.size}")
        return chain.proceed(builder.build())
    }
}
