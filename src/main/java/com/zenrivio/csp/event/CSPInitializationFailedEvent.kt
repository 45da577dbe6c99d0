package com.zenrivio.csp.event

import com.android.mcafee.eventsbus.Event

/**
 * Posted on the event bus when the CSP SDK setup failed; the code and the message go in its data
 * under "error_code" and "error_msg", where ActionCSPInitFailed reads them.
 */
class CSPInitializationFailedEvent : Event {
    constructor() : super()

    constructor(code: String, message: String) : this() {
        data["error_code"] = code
        data["error_msg"] = message
    }
}
