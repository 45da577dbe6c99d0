package com.android.mcafee.network

/**
 * Contract that handles a successful response's connection object and returns a Boolean.
 */
interface ResponseInterpretor {
    fun handleSuccessResponse(connectionObj : Any, ): Boolean
}
