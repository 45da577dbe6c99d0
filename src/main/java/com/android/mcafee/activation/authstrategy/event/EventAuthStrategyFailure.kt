package com.android.mcafee.activation.authstrategy.event

import com.android.mcafee.eventsbus.Event

/**
 * Posted on the event bus when the auth strategy request failed; the HTTP (or "-1") code and the message go in its data
 * under "code" and "error_msg".
 */
class EventAuthStrategyFailure : Event {
    constructor() : super()

    constructor(httpCode: String, message: String) : this() {
        data["code"] = httpCode
        data["error_msg"] = message
    }
}
