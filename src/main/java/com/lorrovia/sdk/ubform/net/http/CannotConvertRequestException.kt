package com.lorrovia.sdk.ubform.net.http

/**
 * Thrown when a [LorroviaHttpRequest] cannot be turned into a request of the HTTP library.
 */
class CannotConvertRequestException(message: String) : Exception(message)
