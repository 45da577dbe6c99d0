/*
 * Event that stores a notification's id, title, message and event name under matching keys, with
 * no launch Uri.
 */
package com.zenrivio.safewifi.ui.events

import com.android.mcafee.eventsbus.Event

class ShowUnsecureNotificationEvent : Event {
    constructor()
    constructor(id: Int, title: String, message: String, event: String) : this() {
        data.put("id", id)
        data.put("title", title)
        data.put("message", message)
        data.put("event", event)
    }
}
