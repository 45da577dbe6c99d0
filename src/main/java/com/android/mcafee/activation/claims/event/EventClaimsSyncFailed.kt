package com.android.mcafee.activation.claims.event

import com.android.mcafee.eventsbus.Event

/**
 * Posted on the event bus when the claims sync failed; the HTTP (or "-1") code and the message go in its data
 * under "code" and "error_msg".
 */
class EventClaimsSyncFailed : Event {
    constructor() : super()

    constructor(code: String, message: String) : this() {
        data["code"] = code
        data["error_msg"] = message
    }
}
