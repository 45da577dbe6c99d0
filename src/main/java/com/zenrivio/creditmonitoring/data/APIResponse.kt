/*
 * Wraps a call's outcome as a success flag, a numeric code, an optional payload and an optional
 * message, built through the companion factories.
 */
package com.zenrivio.creditmonitoring.data

data class APIResponse<T>(
    val isSuccess: Boolean,
    val code: Int,
    val data: T?,
    val message: String?
) {

    companion object {
        fun <T> success(code: Int, data: T?): APIResponse<T> {
            return APIResponse(true, code, data, null)
        }

        fun <T> success(code: Int, message: String?, data: T?): APIResponse<T> {
            return APIResponse(true, code, data, message)
        }

        /**
         * Failures default data to null but may still carry a payload.
         */
        fun <T> failure(code: Int, message: String?, data: T? = null): APIResponse<T> {
            return APIResponse(false, code, data, message)
        }
    }
}
