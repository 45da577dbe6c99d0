/*
 * A bus event signalling that a log zip was posted, tagged with "via" set to "email".
 */
package com.android.mcafee.debug.monitor.logger.post

import com.android.mcafee.eventsbus.Event

class DebugMonitoringPostingCompletedEvent : Event() {
    init{
        data["via"] = "email"
    }
}
