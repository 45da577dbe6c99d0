/*
 * Declares a holder for one shared OkHttp client. Interceptors registered through it are applied
 * to builders derived from that client, and the background flag controls connection eviction. The
 * constants give the qualifier name for the logging interceptor and ten-second timeouts in both
 * milliseconds and seconds.
 */
package com.android.mcafee.network.okhttp

import java.util.concurrent.Executor
import okhttp3.Interceptor
import okhttp3.OkHttpClient

interface OkHttpConnections {
    companion object {
        const val LOGGING_INTERCEPTOR_NAME = "okhttp_logging"
        const val READ_TIMEOUT_IN_MILLIS = 10000L
        const val CONNECTION_READ_TIMEOUT_MILLIS = 10000L
        const val READ_TIMEOUT_IN_SECONDS   = 10L
        const val CONNECTION_READ_TIMEOUT_SECONDS = 10L
    }

    fun addInterceptor(interceptor: Interceptor)
    fun getInterceptor(): List<Interceptor>
    val callbackExecutor: Executor
    fun getSharedOkHttpClientNewBuilder(): OkHttpClient.Builder
    fun getSharedOkHttpClient(): OkHttpClient
    fun removeInterceptor(interceptor: Interceptor)
    fun setAppBackgrounded(isAppBackgrounded:Boolean)
}
