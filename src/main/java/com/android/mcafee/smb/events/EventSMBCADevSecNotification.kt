package com.android.mcafee.smb.events

import com.android.mcafee.eventsbus.Event

class EventSMBCADevSecNotification : Event {
    constructor() {}
    /**
     * The four values are stored under the keys "id", "title", "message" and "event".
     */
    constructor(id: Int, title: String, message: String, event: String) {
        getData().put("id", id)
        getData().put("title", title)
        getData().put("message", message)
        getData().put("event", event)
    }
}
