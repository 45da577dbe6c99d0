package com.android.mcafee.activation.initialize.events

import com.android.mcafee.eventsbus.Event

/**
 * Posted on the event bus when the initialize call failed; the HTTP (or "-1") code and the message go in its data
 * under "code" and "error_msg".
 */
class EventInitializeFailure : Event {
    constructor() : super()

    constructor(code: String, message: String) : this() {
        data["code"] = code
        data["error_msg"] = message
    }
}
