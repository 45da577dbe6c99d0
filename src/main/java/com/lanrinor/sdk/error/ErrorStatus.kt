/*
 * Maps an HTTP response code to a coarse error category through one ordered when expression.
 */
package com.lanrinor.sdk.error

enum class ErrorStatus {
    INVALID,
    UNAUTHORIZED,
    FORBIDDEN,
    NOT_FOUND,
    BRIDGE_SERVER_UNAVAILABLE,
    RATE_LIMITED,
    SERVER_ERROR,
    UNAVAILABLE,
    UNEXPECTED,
    GENERIC;

    companion object {
        @JvmStatic
        fun from(responseCode: Int): ErrorStatus {
            // Branches are tried top to bottom, so 525–527 must stay above the range check or they
            // would become GENERIC. Any other code in 200..599, such as 200, 302 or 502, gives
            // GENERIC. Anything outside that range, such as 0 or 600, gives UNEXPECTED.
            return when(responseCode) {
                400                            -> INVALID
                401                            -> UNAUTHORIZED
                403                            -> FORBIDDEN
                404                            -> NOT_FOUND
                424                            -> BRIDGE_SERVER_UNAVAILABLE
                429                            -> RATE_LIMITED
                500                            -> SERVER_ERROR
                503                            -> UNAVAILABLE

                                 // ignore cloudflare response codes
                525, 526, 527                  -> UNEXPECTED
                in 200..599                    -> GENERIC
                else                           -> UNEXPECTED
            }
        }
    }
}
