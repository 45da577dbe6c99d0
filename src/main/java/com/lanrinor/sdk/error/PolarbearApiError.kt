/*
 * Concrete ApiError subtype that passes its message and response code through as the base status.
 */
package com.lanrinor.sdk.error

class PolarbearApiError(message: String, responseCode: Int) : ApiError(message, responseCode) { }
