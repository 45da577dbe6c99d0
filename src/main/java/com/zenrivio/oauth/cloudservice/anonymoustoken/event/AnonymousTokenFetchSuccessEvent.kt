package com.zenrivio.oauth.cloudservice.anonymoustoken.event

import com.android.mcafee.eventsbus.Event

/**
 * Posted on the event bus when the anonymous token fetch succeeded; the HTTP (or "-1") code and the message go in its data
 * under "code" and "message".
 */
class AnonymousTokenFetchSuccessEvent : Event {
    constructor() : super()

    constructor(code: String, message: String) : this() {
        data["code"] = code
        data["message"] = message
    }
}
