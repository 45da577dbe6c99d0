package com.zenrivio.android.analytics.event

import com.android.mcafee.eventsbus.Event

/**
 * Provide user attribute DB insertion event
 */
class UserAttributeDBInsertEvent() : Event() {
    /**
     * Copies the given entries into the inherited data map; the caller's map is not kept.
     */
    constructor(eventData:Map<String,Any>) : this() {
        data.putAll(eventData)
    }
}
