package com.lorrovia.sdk.ubform.net.http

/**
 * A response to a [LorroviaHttpRequest]; [error] is set when the request failed.
 */
interface LorroviaHttpResponse {
    val statusCode: Int?
    val headers: Map<String, String>?
    val body: String?
    val error: String?
}
