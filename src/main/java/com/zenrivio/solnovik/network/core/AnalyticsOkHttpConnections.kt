package com.zenrivio.solnovik.network.core

import java.util.concurrent.Executor
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Shared OkHttp access for analytics networking, with interceptors added on top of the shared
 * client.
 */
interface AnalyticsOkHttpConnections {
    val sharedOkHttpClient: OkHttpClient

    /**
     * Returns OkHttp builder after populating internal fields that
     * will included certain properties like interceptor.
     */
    val sharedOkHttpClientNewBuilder: OkHttpClient.Builder

    /**
     * Return OkHttp interceptor.
     *
     * @return OkHttp interceptor.
     */
    val interceptor: List<Interceptor>

    /**
     * Sets OkHttp interceptor.
     *
     * @param interceptor
     */
    fun addInterceptor(interceptor: Interceptor)

    /**
     * Removes OkHttp interceptor.
     *
     * @param interceptor
     */
    fun removeInterceptor(interceptor: Interceptor)

    /**
     * Returns the callback executor.
     *
     * @return callback executor.
     */
    val callbackExecutor: Executor

    /**
     * Sets app backgrounded application specific attributes.
     */
    fun setAppBackgrounded(isAppBackgrounded: Boolean)

    companion object {
        /**
         * OkHttpLogging interceptor available in all applications.
         */
        const val LOGGING_INTERCEPTOR_NAME = "okhttp_logging"
    }
}
