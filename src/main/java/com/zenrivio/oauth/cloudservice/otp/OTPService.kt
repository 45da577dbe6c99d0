/*
 * Contract for asynchronous OTP operations. sendOTP starts a flow, and reSendOTP and verifyOTP
 * take that flow's transactionKey. Outcomes arrive only through the listener callbacks, with a
 * string code and message on error.
 */
package com.zenrivio.oauth.cloudservice.otp

interface OTPService {
    fun sendOTP(
        key: String,
        value: String,
        scope: String,
        flow: String,
        listener: OnOTPRequestListener
    )

    fun reSendOTP(
        key: String,
        value: String,
        scope: String,
        flow: String,
        transactionKey: String,
        listener: OnOTPRequestListener
    )

    fun verifyOTP(
        key: String,
        value: String,
        scope: String,
        flow: String,
        transactionKey: String,
        otpCode: String,
        listener: OnOTPVerifiedListener
    )

    /**
     * In OTPRequestServiceImpl, onOTPRequestSent receives the JSON of the whole response body, and
     * offline errors use code "-1".
     */
    interface OnOTPRequestListener {
        fun onOTPRequestSent(transactionId: String)
        fun onError(code: String, message: String)
    }

    /**
     * onOTPVerfied likewise receives the JSON of the whole verify response body.
     */
    interface OnOTPVerifiedListener {
        fun onOTPVerfied(token: String)
        fun onError(code: String, message: String)
    }
}
