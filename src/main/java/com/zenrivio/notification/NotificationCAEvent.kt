/*
 * Bus event that can carry a name in its data under "name".
 */
package com.zenrivio.notification

import com.android.mcafee.eventsbus.Event

class NotificationCAEvent() : Event() {

    constructor(eventName: String) : this() {
        data.put("name", eventName)
    }
}
