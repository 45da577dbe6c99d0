package com.lorrovia.sdk.ubform.net.http

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser

/**
 * The internal request for Lorrovia Kit that is used by [UbInternalClient] to send HTTP requests.
 *
 * @param supportedMethod The method is selected and supported by [LorroviaHttpRequestMethod]
 * @param url The requested URL
 * @param listener Listener for successful requests
 * @param errorListener Listener for failed/incomplete requests
 */
open class UbInternalRequest(
    supportedMethod: Int,
    url: String,
    var listener: Response.Listener<LorroviaHttpResponse>?,
    errorListener: Response.ErrorListener
) : Request<LorroviaHttpResponse>(supportedMethod, url, errorListener) {

    override fun deliverResponse(response: LorroviaHttpResponse) {
        // The listener is nullable, so a successful response is silently dropped when it is null.
        listener?.onResponse(response)
    }

    override fun parseNetworkResponse(networkResponse: NetworkResponse): Response<LorroviaHttpResponse> {
        // Status codes 400–599 become a VolleyError, so they reach the error listener and never
        // deliverResponse.
        if (networkResponse.statusCode in statusCodeFailingRange) {
            return Response.error(VolleyError(networkResponse))
        }
        val response = object : LorroviaHttpResponse {
            override val statusCode = networkResponse.statusCode
            override val headers = networkResponse.headers
            // The body is always decoded as UTF-8, whatever charset the response headers declare.
            override val body: String = networkResponse.data.toString(charset = Charsets.UTF_8)
            override var error: String? = null
        }
        // The cache entry comes from the response's cache headers, so Volley's caching follows
        // what the server sends.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(networkResponse))
    }

    private companion object {
        val statusCodeFailingRange = 400..599
    }
}
