/*
 * Accepts an event name only if the configured events map contains it; a null name or a null map
 * yields false.
 */
package com.zenrivio.solnovik.filter

import com.zenrivio.solnovik.AnalyticsContext

internal object EventFilter{
    fun isValid(eventName : String?) : Boolean {
        val events = AnalyticsContext.getInstance().jsonConfiguration.events
        return eventName?.let {
            events.data?.containsKey(it)
        } ?: kotlin.run {
            false
        }
    }
}
