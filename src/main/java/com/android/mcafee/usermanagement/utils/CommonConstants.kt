/*
 * Shared string constants for result entry keys, phone OTP values, broadcast action names and a
 * timestamp pattern, used across user management.
 */
package com.android.mcafee.usermanagement.utils

object CommonConstants {
    const val SMB_EMPLOYEE = "employee"

    /**
     * Entry names for status, value, response, error and resend-delay data; whoever writes an
     * entry and whoever reads it must use the same name.
     */
    const val STATUS = "status"
    const val VALUE = "value"
    const val RESPONSE = "response"
    const val ERROR_CODE = "error_code"
    const val ERROR_MESSAGE = "error_msg"
    const val RESEND_AFTER_SECONDS = "resend_after_seconds"

    const val PHONE_NUMBER_ADDED = "phone_number_added"
    const val PHONE_NUMBER_DELETED = "phone_number_deleted"

    /**
     * Values grouped for the phone-number OTP flow.
     */
    const val OTP_SCOPE = "phone_verified"
    const val OTP_KEY = "phone_number"
    const val OTP_FLOW = "add_communication_pref_phone"

    const val PHONE_OTP_BUNDLE = "phone_otp_bundle"
    const val PHONE_VERIFY_OTP = "phone_verify_otp"
    const val PHONE_REMOVE_NO_INTERNET = "phone_remove_no_internet"
    const val OTP_SENT_ERROR = "otp_sent_error"

    /**
     * Broadcast action strings; the sender and the receiver of a broadcast must use the same
     * value, so changing it on only one side means the broadcast never arrives.
     */
    const val BROADCAST_ACTION_ADD_PHONE_NUMBER = "com.zenrivio.pps.add.phone.number"
    const val BROADCAST_ACTION_REMOVE_PHONE_NUMBER = "com.zenrivio.pps.remove.setting"
    const val BROADCAST_ACTION_FETCH_PHONE_NUMBER = "com.zenrivio.pps.fetch.phone.number"
    const val BROADCAST_ACTION_SEND_OTP = "com.zenrivio.pps.send.otp"
    const val BROADCAST_ACTION_VERIFY_OTP = "com.zenrivio.pps.verify.otp"
    const val BROADCAST_ACTION_RESEND_OTP = "com.zenrivio.pps.resend.otp"

    /**
     * Carries no time zone, so UserMgtUtility.getCurrentDateTime sets UTC on the formatter itself.
     */
    const val DATE_TIME_FORMAT_UTC = "yyyy-MM-dd HH:mm:ss"
}
