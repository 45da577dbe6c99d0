package com.android.mcafee.upgrade.event

import com.android.mcafee.eventsbus.Event

/**
 * Event which will be published to show the upgrade notification to the user.
 */
class EventShowUpgradeNotification : Event {
    constructor() : super()

    /**
     * Stores the values under the keys "id", "title", "message" and "event" so subscribers can
     * read them back from data.
     */
    constructor(id: Int, title: String, message: String, event: String) : this() {
        data["id"] = id
        data["title"] = title
        data["message"] = message
        data["event"] = event
    }
}
