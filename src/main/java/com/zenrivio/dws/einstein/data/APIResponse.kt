/*
 * Wraps an API outcome in a success flag, a status code, an optional payload and an optional error
 * message.
 */
package com.zenrivio.dws.einstein.data

/**
 * Domain specific response class for API calls
 */
data class APIResponse<T>(val isSuccess: Boolean, val code: Int, val data: T?, val message: String?) {
    companion object {
        /**
         * Success results never carry a message.
         */
        fun <T> success(code: Int, data: T?) = APIResponse(true, code, data, null)
        fun <T> failure(code: Int, message: String?, data: T? = null) =
            APIResponse(false, code, data, message)
    }
}
