/*
 * Detects device clock drift from each response's Date header and repairs a call that the drift
 * broke. intercept sends the request, then compares the current server-minus-device offset with
 * the one stored in AppStateManager. Only a 403 whose offset has changed by more than a second
 * makes it store the new offset, re-sign with a corrected date and send the request once more with
 * a new ac header.
 */
package com.zenrivio.oauth.interceptor

import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.csp.internal.base.security.CspSecurityContext
import com.zenrivio.csp.internal.base.utils.DeviceUtils
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlin.math.abs
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class IncorrectDateTimeInterceptor
@Inject
constructor(
    private val appStateManager: AppStateManager
) : Interceptor {
    private var acToken: String? = null
    private lateinit var lastRequest: Request
    private lateinit var lastResponse: Response

    // Returns how far the measured offset has moved from the stored one: a stored 2000 ms and a
    // newly measured 5500 ms give 3500, which is over the threshold.
    private fun computeSkewDelta(dateString: String): Long {
        val skewTime = appStateManager.clockSkewTime
        return parseSkewTime(dateString) - skewTime
    }

    // The result is positive when the server is ahead of the device. The Date header carries whole
    // seconds only, so the offset is exact only to about a second.
    private fun parseSkewTime(dateString: String): Long {
        // The English locale and GMT make parsing the same on every device. A header that doesn't
        // match the pattern makes parse throw, and that exception leaves intercept.
        val serverTime = SimpleDateFormat(PATTERN_RFC1123, Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }.parse(dateString).time
        val deviceTime = System.currentTimeMillis()
        val skewTimeToStore = serverTime - deviceTime
        McLog.d(TAG, "Caluclating Skew time and saving to AppStateManager $skewTimeToStore")
        return skewTimeToStore
    }

    // Signs a GET with an empty body and dates it from the stored offset, so the retry depends on
    // updateClockSkew running before this method.
    private fun buildSecurityHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        val tokens = CspSecurityContext(
            appStateManager.cspAppKey,
            appStateManager.cspAppSecret,
            appStateManager.cspClientId,
            SECURITY_TOKEN_VERSION, SECURITY_APP_SCOPE_CONST,
            SECURITY_EXPIRY, DEFAULT_SECURITY_PROTOCOL_LEVEL
        ).getTokens(
            METHOD,
            BODY,
            DeviceUtils.getDeviceDate(appStateManager.clockSkewTime),
            DeviceUtils.getMachineName(),
            DeviceUtils.getMachineIp(),
            true, EMPTY
        )
        tokens.forEach { token -> headers[token.key] = token.value }
        return headers
    }

    private fun updateClockSkew(skewTime: Long) {
        appStateManager.clockSkewTime = skewTime
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var shouldRetry = false
        McLog.d(TAG, "Executing IncorrectDateTimeInterceptor")
        val lastRequest = chain.request()
        // The request and response are held per call, so concurrent calls on one instance stay
        // separate.
        var lastResponse = chain.proceed(lastRequest)
        lastResponse.headers["date"]?.let {
            // Drift in either direction counts. With no Date header, the first response is
            // returned as it is.
            shouldRetry = abs(computeSkewDelta(it)) > THRESHOLD_SKEW_TIME_IN_MS
            McLog.d(TAG, "shouldretry $shouldRetry")
            McLog.d(TAG, "Response code ${lastResponse.code}")
            if (!lastResponse.isSuccessful && lastResponse.code == 403 && shouldRetry) {
                McLog.d(TAG, "Executing 403 code block")
                // need to store the skew time
                updateClockSkew(parseSkewTime(it))

                // build headers
                val headers = buildSecurityHeaders()
                val acToken = headers["ac"]
                // The first response is closed to release its body and connection before the
                // request is sent again.
                lastResponse.close()
                acToken?.let {
                    // The old ac header is removed before the new one is added, so the retried
                    // request carries only one.
                    val builder = lastRequest.newBuilder()
                        .removeHeader("ac")
                        .addHeader("ac", it)
                        .build()
                    lastResponse = chain.proceed(builder)
                }
            }
        }
        return lastResponse
    }

    companion object {
        private const val TAG = "IncorrectDateTimeInterceptor"
        private const val PATTERN_RFC1123 = "EEE, dd MMM yyyy HH:mm:ss z"
        private const val SECURITY_TOKEN_VERSION = "V2"
        private const val SECURITY_APP_SCOPE_CONST = "1"
        private const val SECURITY_EXPIRY = 1000
        private const val DEFAULT_SECURITY_PROTOCOL_LEVEL = 6
        private const val METHOD = "GET"
        private const val BODY = ""
        private const val EMPTY = ""
    }
}
