package com.android.mcafee.eventsbus.events

import com.android.mcafee.eventsbus.Event

/**
 * The EventResult is a base class for events
 * that carry a success result.
 *
 */
open class EventResult : Event() {
    /**
     * Defaults to false, so an event that never sets it reads as a failure.
     */
    var isSuccess: Boolean = false
}
