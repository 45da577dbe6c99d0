/*
 * Puts a notification's id, title, message and event name into the event's data map, or leaves it
 * empty when built with no arguments.
 */
package com.zenrivio.oauth.event

import com.android.mcafee.eventsbus.Event

class EventShowAuthOUpgradeNotification : Event {
    constructor()
    constructor(id: Int, title: String, message: String, event: String) : this() {
        data["id"] = id
        data["title"] = title
        data["message"] = message
        data["event"] = event
    }
}
