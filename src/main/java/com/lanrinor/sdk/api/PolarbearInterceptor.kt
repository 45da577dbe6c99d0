/*
 * Rewrites every outgoing request with platform headers and the current credential, and stores any
 * new token the server sends back. It also turns non-2xx responses into exceptions, so callers
 * only receive successful responses.
 */
package com.lanrinor.sdk.api

import android.content.Context
import android.os.Build
import com.lanrinor.sdk.auth.Credential
import com.lanrinor.sdk.client.TBLog
import com.lanrinor.sdk.error.ErrorStatus
import com.lanrinor.sdk.error.InternalApiError
import com.lanrinor.sdk.error.PolarbearApiError
import java.io.IOException
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Interceptor for ensuring that all requests and/or responses fulfill the correct requirements.
 */
class PolarbearInterceptor(private val token: Credential, private val context: Context) : Interceptor {

    /**
     * Adds the correct headers to a request.
     */
    private fun addPlatformHeaders(reqBuilder: Request.Builder) : Request.Builder {
        // If the package info lookup fails or versionName is null, the error is logged and the
        // request goes out without polarbear-app-version.
        try {
            val versionName = context.packageManager.getPackageInfo(
                context.packageName,
                0
            ).versionName
            reqBuilder.header("polarbear-app-version", versionName!!)
        } catch (e: Exception) {
            TBLog.e("PolarInterceptor", e.localizedMessage)
        }
        reqBuilder
            .header("polarbear-platform-version", Build.VERSION.SDK_INT.toString())
            .header("polarbear-platform", "Android")
            .header("polarbear-sdk-version", "3.1.5")
        return reqBuilder
    }

    private fun extractAuthorizationToken(headers: Headers) : String? {
        // The remapped header is read only when Authorization is absent from the response.
        var authToken = headers.get("Authorization")
        if (null == authToken) {
            authToken = headers.get("x-amzn-remapped-authorization")
        }
        return authToken
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain) : Response {
        // header() replaces any Authorization the caller set, so the credential always wins.
        val request = addPlatformHeaders(chain.request().newBuilder())
            .header("Authorization", token.get())
            .build()
        val response = chain.proceed(request)
        val responseAuthToken = extractAuthorizationToken(response.headers)
        // Runs before the status check, so even an error response can rotate the token; empty or
        // unchanged values are ignored.
        if (null != responseAuthToken && 0 != responseAuthToken.length && (responseAuthToken != token.get())) {
            token.set(responseAuthToken)
        }
        if (response.isSuccessful) {
            return response
        }
        // Closing the body before throwing releases the connection; only the status code is read
        // afterwards.
        response.close()
        val code = response.code
        return when(val errorStatus = ErrorStatus.from(code)) {
            // Known statuses map to PolarbearApiError and anything else to InternalApiError; both
            // carry the HTTP code, and the message uses the original request from the chain.
            ErrorStatus.NOT_FOUND,
            ErrorStatus.UNAUTHORIZED,
            ErrorStatus.RATE_LIMITED,
            ErrorStatus.INVALID,
            ErrorStatus.GENERIC,
            ErrorStatus.BRIDGE_SERVER_UNAVAILABLE,
            ErrorStatus.SERVER_ERROR,
            ErrorStatus.UNAVAILABLE,
            ErrorStatus.FORBIDDEN -> {
                throw PolarbearApiError("Error (${response.code}): $errorStatus for ${chain.request()}", code)
            }
            else -> {
                throw InternalApiError("Server returned unexpected status ($errorStatus) for: ${chain.request()}", code)
            }
        }
    }
}
