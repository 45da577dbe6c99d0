/*
 * Event for an OTP resend request. Its secondary constructor stores key, value, scope, flow and
 * transaction key in the event data map.
 */
package com.android.mcafee.common.event

import com.android.mcafee.eventsbus.Event

class ResendOtp() : Event() {

    constructor(
        key: String,
        value: String,
        scope: String,
        flow: String,
        transactionKey: String
    ) : this() {
        data["key"] = key
        data["value"] = value
        data["scope"] = scope
        data["flow"] = flow
        data["transaction_key"] = transactionKey
    }
}
