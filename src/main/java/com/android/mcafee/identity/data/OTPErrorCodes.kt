/*
 * Maps named OTP and API error cases to their string codes.
 */
package com.android.mcafee.identity.data

/**
 * errorCode is a var on a shared enum constant, so changing it affects every user; codes 470 to
 * 476 fall outside standard HTTP statuses.
 */
enum class OTPErrorCodes(var errorCode: String) {
    OTP_INVALID_REQUEST_CODE("470"),
    OTP_COOL_DOWN_PERIOD_CODE("471"),
    OTP_TRANSACTION_KEY_CODE("472"),
    OTP_ALREADY_USED_CODE("473"),
    OTP_OVER_USER_CODE("474"),
    OTP_INVALID_CODE("475"),
    API_FAILURE("400"),
    ASSET_ALREADY_PRESENT("409"),
    REQUEST_PARAMETER_MISSING("422"),
    DOWNSTREAM_ERROR("424"),
    INTERNAL_SERVER_ERROR("500"),
    ASSET_LIMIT_REACHED("403"),
    INVALID_TOKEN("401"),
    API_NOT_FOUND("404"),
    VALID_OTP_INVALID_ASSET("476")
}
