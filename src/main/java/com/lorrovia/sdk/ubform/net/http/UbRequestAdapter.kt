/*
 * Turns a LorroviaHttpRequest into a Volley request. The method string is mapped to Volley's
 * constant, and Volley's success and error callbacks are wrapped so they forward to the SDK
 * listener. Body and headers are read from the original request only when Volley asks for them. An
 * unknown method throws CannotConvertRequestException, which UbInternalClient catches.
 */
package com.lorrovia.sdk.ubform.net.http

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import java.nio.charset.Charset
import java.util.Collections

/**
 * A tiny utility that can transform a [LorroviaHttpRequest] to a [UbInternalRequest]
 */
class UbRequestAdapter {

    private fun toVolleyMethod(method: String): Int {
        // Matching is exact and case-sensitive, so "get" throws.
        return when (method) {
            "GET" -> Request.Method.GET
            "POST" -> Request.Method.POST
            "PUT" -> Request.Method.PUT
            "DELETE" -> Request.Method.DELETE
            "HEAD" -> Request.Method.HEAD
            "OPTIONS" -> Request.Method.OPTIONS
            "TRACE" -> Request.Method.TRACE
            "PATCH" -> Request.Method.PATCH
            else -> throw CannotConvertRequestException("Could not convert method")
        }
    }

    private fun deliverSuccess(listener: LorroviaHttpListener, response: LorroviaHttpResponse) {
        listener.onSuccess(response)
    }

    private fun deliverFailure(listener: LorroviaHttpListener, e: VolleyError) {
        listener.onFailure(
            object : LorroviaHttpResponse {
                // This is null when the VolleyError carries no network response, so the failure
                // then has only the error message.
                override val statusCode = e.networkResponse?.statusCode
                override var headers: HashMap<String, String>? = null
                override var body: String? = null
                override val error = e.localizedMessage
            }
        )
    }

    fun convertRequest(request: LorroviaHttpRequest, listener: LorroviaHttpListener): UbInternalRequest {
        val method = toVolleyMethod(request.method)
        val responseListener = Response.Listener<LorroviaHttpResponse> { response -> deliverSuccess(listener, response) }
        val errorListener = Response.ErrorListener { e -> deliverFailure(listener, e) }
        return object : UbInternalRequest(method, request.url, responseListener, errorListener) {
            override fun getBody(): ByteArray? {
                // A null body means Volley sends no body.
                return request.body?.toByteArray(Charset.forName("utf-8"))
            }

            override fun getHeaders(): MutableMap<String, String> {
                return if (request.headers != null) {
                    // The inner return exits getHeaders directly, handing Volley the request's own
                    // map object.
                    return request.headers as MutableMap<String, String>
                } else {
                    // With no headers set, the request goes out with no extra headers.
                    Collections.emptyMap()
                }
            }
        }
    }
}
