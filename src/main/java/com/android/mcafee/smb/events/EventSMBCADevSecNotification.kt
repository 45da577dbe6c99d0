/*
 * Event that carries a notification's id, title, message and event name under the keys "id",
 * "title", "message" and "event"; the empty constructor sets none of them.
 */
package com.android.mcafee.smb.events

import com.android.mcafee.eventsbus.Event

class EventSMBCADevSecNotification : Event {
    constructor() {}
    constructor(id: Int, title: String, message: String, event: String) {
        data.put("id", id)
        data.put("title", title)
        data.put("message", message)
        data.put("event", event)
    }
}
