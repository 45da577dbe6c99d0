/*
 * Event that stores an integer id in its data under "id".
 */
package com.android.mcafee.common.event

import com.android.mcafee.eventsbus.Event

/**
 * Dismiss notification event
 */
class DismissNotificationEvent(): Event() {
    constructor(id: Int) : this() {
        data.put("id", id)
    }
}
