package com.android.mcafee.identity.analytics

import com.android.mcafee.eventsbus.Event

/**
 * The no-argument constructor is kept alongside the map constructor; the map's entries, nulls
 * included, are copied into the inherited data map.
 */
class DWSAnalyticsEvent() : Event() {
    constructor(eventData: Map<String, Any?>) : this() {
        data.putAll(eventData)
    }
}
