package com.android.mcafee.network

import okhttp3.CacheControl
import okhttp3.Interceptor
import java.util.concurrent.TimeUnit

/**
 * Interceptor that rewrites the response cache headers so that the HTTP response
 * may be cached within the ttl period.
 */
class CacheInterceptor(val ttl: Int, private val timeUnit: TimeUnit): Interceptor {
    /**
     * Overrides the server's caching headers on every response, whatever they were, so each one
     * may be cached for ttl in timeUnit.
     */
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val originalResponse = chain.proceed(chain.request())
        // re-write response header with the cache expiration time.
        val cacheControl = CacheControl.Builder()
            .maxAge(ttl,timeUnit)
            .build()

        return originalResponse.newBuilder()
            .removeHeader("Pragma")
            .removeHeader("Cache-Control")
            .header("Cache-Control", cacheControl.toString())
            .build()
    }
}
