/*
 * Base for scheduler events, holding key names shared by the request builder and the request
 * parsers.
 */
package com.zenrivio.scheduler.events.base

import com.android.mcafee.eventsbus.Event

/**
 * Event notify for a plugin
 *
 */
open class EventScheduledBase : Event() {

    companion object {
        const val NOTIFICATION_KEY = "notificationKey"
        const val UUID = "uuid"
        const val UUID_AS_STRING = "uuidAsString"
        const val INPUT_DATA = "inputData"
    }
}
