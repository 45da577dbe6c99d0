/*
 * Holds the string names used by the DWS feature for email, OTP, breach, remediation, error and
 * flow fields.
 */
package com.zenrivio.dws

/**
 * Dws Constants
 */
object DWSConstants {

    /**
     * Being const, each value is copied into calling code at compile time, so changing one changes
     * the key for every reader.
     */
    const val DWS_MONITOR = "dwsMonitor"
    const val TYPE = "type"
    const val VALUE = "value"
    /**
     * EMAIL_VALUE and EMAIL_KEY hold different strings, so they are not interchangeable.
     */
    const val EMAIL_VALUE = "email"
    const val EMAIL_KEY = "email_id"
    const val LAST_NAME = "last_name"
    const val ERROR_CODE = "error_code"
    const val ERROR_MESSAGE = "error_msg"
    const val FLOW = "flow"
    const val TOKEN = "token"
    const val RESPONSE = "response"
    const val OTP_TYPE = "otp_type"
    const val STATUS = "status"
    const val TRANSACTION_ID = "transaction_id"
    const val OTP_CODE = "otp_code"
    const val TIMER_VALUE = "timer_value"
    const val ACTIVE_BREACH_COUNT = "active_breach_count"
    const val PUBLIC_ID = "publicId"
    const val REMEDIATION_STATUS = "remediation_status"
    const val BREACH_REF_ID = "breach_ref_id"
    const val LABEL = "label"
    const val CARD_TYPE = "card_type"
    const val ASSET_PUBLIC_ID = "asset_public_id"
    const val BREACH_COUNT_KEY = "breach_count"
    const val TRIGGER = "trigger"
    const val OTP_FLOW = "otp_flow"

}
