/*
 * Sends SDK HTTP requests through a Volley queue. execute converts the request with the adapter,
 * attaches a retry policy chosen by method, logs the method, URL and body, and then enqueues it.
 * POST and PATCH get a 20-second timeout and one retry, while other methods get 10 seconds and no
 * retries. If conversion throws CannotConvertRequestException, only an error is logged and the
 * listener gets no callback.
 */
package com.lorrovia.sdk.ubform.net.http

import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.lorrovia.sdk.ubform.Logger

/**
 * A custom internal implementation of [LorroviaHttpClient] using Volley
 *
 * @param requestQueue An instance of a [RequestQueue]
 * @param requestAdapter A tiny utility that can transform a [LorroviaHttpRequest] to a
 * [UbInternalRequest]
 */
open class UbInternalClient(
    private val requestQueue: RequestQueue,
    private val requestAdapter: UbRequestAdapter
) : LorroviaHttpClient {

    private var backoffMultiplier = 0f
    private var defaultMaxRetries = 0
    private val maxRetries = 1
    private val defaultTimeoutMs = 10 * 1000
    private val postTimeoutMs = 20 * 1000
    /**
     * Both policies are built once at construction from the fields above, so later changes to
     * backoffMultiplier or defaultMaxRetries do not reach them.
     */
    private val defaultRetryPolicy = DefaultRetryPolicy(defaultTimeoutMs, defaultMaxRetries, backoffMultiplier)
    private val postRetryPolicy = DefaultRetryPolicy(postTimeoutMs, maxRetries, backoffMultiplier)

    private fun applyRetryPolicy(request: UbInternalRequest, httpMethod: String) {
        // The comparison is against enum names, so "POST" matches but "post" falls to the default
        // policy.
        if (httpMethod == LorroviaHttpRequestMethod.PATCH.name || httpMethod == LorroviaHttpRequestMethod.POST.name) {
            request.retryPolicy = postRetryPolicy
        } else request.retryPolicy = defaultRetryPolicy
    }

    override fun execute(request: LorroviaHttpRequest, listener: LorroviaHttpListener) {
        try {
            val internalRequest = requestAdapter.convertRequest(request, listener)
            // This passes the original method string, not the Volley int on internalRequest.
            applyRetryPolicy(internalRequest, request.method)
            Logger.logInfo("${internalRequest.method}, ${internalRequest.url}, ${internalRequest.body}")
            requestQueue.add(internalRequest)
        } catch (e: CannotConvertRequestException) {
            Logger.logError("Could not convert request for lorrovia internal HTTP client")
        }
    }
}
