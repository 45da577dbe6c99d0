package com.zenrivio.csp.event

import com.android.mcafee.eventsbus.Event

/**
 * Posted on the event bus when the CSP SDK setup completed; the code and the message go in its data
 * under "code" and "message".
 */
class CSPIntializationCompleteEvent : Event {
    constructor() : super()

    constructor(code: String, message: String) : this() {
        data["code"] = code
        data["message"] = message
    }
}
