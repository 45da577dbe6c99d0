/*
 * Fills the event's data with priority, tag, message and, when present, the throwable, then
 * publishes it in one call.
 */
package com.zenrivio.android.debug

import com.android.mcafee.eventsbus.Event

class McLogEvent : Event() {
    fun logMessage(priority: Int, tag: String, message: String, t: Throwable?) {
        data["priority"] = priority
        data["tag"] = tag
        data["message"] = message
        if (t != null) {
            data["throwable"] = t
        }

        publish()
    }

}
