/*
 * Event for an OTP send request. It stores key, value, scope and flow in the event data map.
 */
package com.android.mcafee.common.event

import com.android.mcafee.eventsbus.Event

class SendOtp() : Event() {

    constructor(key: String, value: String, scope: String, flow: String) : this() {
        data["key"] = key
        data["value"] = value
        data["scope"] = scope
        data["flow"] = flow
    }
}
