package com.lorrovia.sdk.ubform.net.http

/**
 * A request of the SDK: [method] is the name of a [LorroviaHttpRequestMethod].
 */
interface LorroviaHttpRequest {
    val method: String
    val url: String
    val headers: Map<String, String>?
    val body: String?
}
