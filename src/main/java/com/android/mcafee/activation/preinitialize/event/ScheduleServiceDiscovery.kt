/*
 * Event whose secondary constructor stores a TTL, in seconds, under ttl_in_seconds.
 */
package com.android.mcafee.activation.preinitialize.event

import com.android.mcafee.eventsbus.Event

class ScheduleServiceDiscovery() : Event() {
    constructor(ttlInSeconds: Long) : this() {
        data["ttl_in_seconds"] = ttlInSeconds
    }

    companion object
}
