package com.android.mcafee.activation.auth0subscription.event

import com.android.mcafee.eventsbus.Event

/**
 * Posted on the event bus when decoding the activation code failed; the HTTP code (or "-1") and the message go in
 * its data under "code" and "error_msg".
 */
class EventDecodeActCodeFailed : Event {
    constructor() : super()

    constructor(code: String, message: String) : this() {
        data["code"] = code
        data["error_msg"] = message
    }
}
