package com.zenrivio.financialtrasactionmonitoring.data

// ========== Generic API Response Wrapper ==========
/**
 * Generic API response wrapper
 * @param isSuccess Indicates if the request was successful
 * @param code Status code
 * @param data The actual response data
 * @param message Response message
 */
class APIResponse<T>(
    val isSuccess: Boolean,
    val code: Int,
    val data: T?,
    val message: String?
) {
    /**
     * Factories fix isSuccess so callers cannot build a response whose flag contradicts the
     * factory used. Code is stored as given, whatever its value.
     */
    companion object {
        /**
         * Create a successful response
         */
        fun <T> success(code: Int, data: T?): APIResponse<T> {
            // Message is always null on this path. Use the three-argument overload when a success
            // needs text.
            return APIResponse(
                isSuccess = true,
                code = code,
                data = data,
                message = null
            )
        }

        /**
         * Create a success response with message
         */
        fun <T> success(code: Int, message: String?, data: T?): APIResponse<T> {
            return APIResponse(
                isSuccess = true,
                code = code,
                data = data,
                message = message
            )
        }

        /**
         * Create an error response
         */
        fun <T> failure(
            code: Int,
            message: String?,
            data: T? = null
        ): APIResponse<T> {
            // Data defaults to null, but an error body can still be attached when the caller has
            // one.
            return APIResponse(
                isSuccess = false,
                code = code,
                data = data,
                message = message
            )
        }
    }
}
