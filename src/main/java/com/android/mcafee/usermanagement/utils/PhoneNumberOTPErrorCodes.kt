/*
 * Maps OTP failure cases to five-digit error code strings; a case is identified by comparing a
 * received code with errorCode.
 */
package com.android.mcafee.usermanagement.utils

enum class PhoneNumberOTPErrorCodes(var errorCode: String) {
    OTP_INVALID_REQUEST_CODE("40069"),
    OTP_COOL_DOWN_PERIOD_CODE("40070"),
    OTP_TRANSACTION_KEY_CODE("40071"),
    OTP_ALREADY_USED_CODE("40072"),
    OTP_OVER_USER_CODE("40073"),
    OTP_INVALID_CODE("40074");

}
