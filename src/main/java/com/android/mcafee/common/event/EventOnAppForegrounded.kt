/*
 * Declares an Event subclass with no data that records each instance's creation through McLog.
 */
package com.android.mcafee.common.event

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog

@StabilityInferred(parameters = 0)
class EventOnAppForegrounded() : Event() {
    /**
     * Runs once for every instance, with the class name as the tag.
     */
    init {
        McLog.d("EventOnAppForegrounded", "Created this event")
    }
}
