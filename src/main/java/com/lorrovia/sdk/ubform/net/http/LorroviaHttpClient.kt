package com.lorrovia.sdk.ubform.net.http

/**
 * Sends the SDK's requests.
 */
interface LorroviaHttpClient {
    fun execute(request: LorroviaHttpRequest, listener: LorroviaHttpListener)
}
