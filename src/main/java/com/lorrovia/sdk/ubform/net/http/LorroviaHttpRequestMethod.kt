package com.lorrovia.sdk.ubform.net.http

/**
 * HTTP methods of the SDK's requests.
 */
enum class LorroviaHttpRequestMethod {
    GET,
    POST,
    PUT,
    PATCH,
    DELETE
}
