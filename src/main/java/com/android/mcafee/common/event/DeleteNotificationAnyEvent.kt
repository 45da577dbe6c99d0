/*
 * Event that stores a notification's title, message, category and event name in its data.
 */
package com.android.mcafee.common.event

import com.android.mcafee.eventsbus.Event

/**
 * Delete notification any event
 */
class DeleteNotificationAnyEvent(): Event() {

    /**
     * Title, message and category become "na" when omitted; event must always be passed.
     */
    constructor(title: String = "na", message: String = "na", category: String = "na", event: String) : this() {
        data.put("message", message)
        data.put("title", title)
        data.put("category", category)
        data.put("event", event)
    }

}
