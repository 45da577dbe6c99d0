/*
 * Event that puts a numeric id and three strings into its inherited data map.
 */
package com.android.mcafee.events

import com.android.mcafee.eventsbus.Event

class EventShowDaemonNotification : Event {
    /**
     * Initialize event object
     */
    constructor() : super()

    /**
     * All four values are Int or String, so Event.serialize keeps every one of them.
     */
    constructor(id: Int, title: String, message: String, event: String) : this() {
        data.put("id", id)
        data.put("title", title)
        data.put("message", message)
        data.put("event", event)
    }

}
