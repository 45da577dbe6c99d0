package com.android.mcafee.identity.analytics

import com.android.mcafee.eventsbus.Event

/**
 * The no-argument constructor is kept alongside the map constructor; the map's entries with a
 * value are copied into the inherited data map, null values are left out.
 */
class DWSAnalyticsEvent() : Event() {
    constructor(eventData: Map<String, Any?>) : this() {
        eventData.forEach { (key, value) -> if (value != null) data[key] = value }
    }
}
