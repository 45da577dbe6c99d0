/*
 * Event whose six-argument constructor copies key, value, scope, flow, transaction key and OTP
 * code into its data map; the empty constructor adds nothing.
 */
package com.android.mcafee.common.event

import com.android.mcafee.eventsbus.Event

class VerifyOtp : Event {

    constructor() : super()

    constructor(key: String, value: String, scope: String, flow: String, transactionKey: String, otpCode: String) : this(){
        data["key"] = key
        data["value"] = value
        data["scope"] = scope
        data["flow"] = flow
        data["transaction_key"] = transactionKey
        data["otp_code"] = otpCode
    }
}
