package com.lorrovia.sdk.ubform.net.http

/**
 * Told the outcome of a [LorroviaHttpRequest].
 */
interface LorroviaHttpListener {
    fun onSuccess(response: LorroviaHttpResponse)

    fun onFailure(response: LorroviaHttpResponse)
}
