package com.android.mcafee.common.event

import com.android.mcafee.eventsbus.Event

/**
 * This class is an event object to notify that a screen has been changed.
 * Can be consumed to decide on various action.
 */
class ScreenEvent() : Event() {

    /**
     * Copies every entry as-is, including null values, into the event data.
     */
    constructor(eventData: Map<String, Any?>) : this() {
        data.putAll((eventData))
    }
}
