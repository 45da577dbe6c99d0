package com.android.mcafee.network

/**
 * Callback through which an asynchronous request delivers its Response.
 */
interface ResponseListener {

    fun onResponse(response: Response)
}
