package com.android.mcafee.network

/**
 * Enum to represent HTTP Methods for network call.
 */
enum class Method(val method: String) {
    /**
     * HTTP Post method
     */
    POST("POST"),
    /**
     * HTTP GET Method
     */
    GET("GET")
}
