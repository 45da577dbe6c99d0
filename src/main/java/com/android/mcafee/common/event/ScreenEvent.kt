package com.android.mcafee.common.event

import com.android.mcafee.eventsbus.Event

/**
 * This class is an event object to notify that a screen has been changed.
 * Can be consumed to decide on various action.
 */
class ScreenEvent() : Event() {

    /**
     * Copies every entry with a value into the event data; entries whose value is null are left out.
     */
    constructor(eventData: Map<String, Any?>) : this() {
        eventData.forEach { (key, value) -> if (value != null) data[key] = value }
    }
}
