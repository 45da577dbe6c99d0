package com.zenrivio.android.analytics.event

import com.android.mcafee.eventsbus.Event

/**
 * Send event.
 */
class SendAnalyticsEvent() : Event() {
    /**
     * Copies the given entries into the inherited data map; the caller's map is not kept.
     * Entries whose value is null are left out.
     */
    constructor(eventData:Map<String,Any?>) : this() {
        eventData.forEach { (key, value) -> if (value != null) data[key] = value }
    }
}
