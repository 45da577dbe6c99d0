/*
 * Concrete ApiError subtype that only passes its message and status through to the base.
 */
package com.lanrinor.sdk.error

class InternalApiError(message: String, status: Int) : ApiError(message, status) { }
