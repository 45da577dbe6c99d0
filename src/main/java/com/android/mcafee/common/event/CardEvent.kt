/*
 * Event that copies all entries of a given map into its data.
 */
package com.android.mcafee.common.event

import com.android.mcafee.eventsbus.Event

/**
 * CardEvent event
 */
class CardEvent() : Event() {

    constructor(eventData: MutableMap<String, Any>) : this() {
        this.data.putAll(eventData)
    }

}
