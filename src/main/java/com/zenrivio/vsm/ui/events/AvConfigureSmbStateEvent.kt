/*
 * Event that stores a title and an on/off status under the keys name and status.
 */
package com.zenrivio.vsm.ui.events

import com.android.mcafee.eventsbus.Event

class AvConfigureSmbStateEvent() : Event() {
    constructor(title: String, status: Boolean) : this() {
        data.put("name", title)
        data.put("status", status)
    }
}
