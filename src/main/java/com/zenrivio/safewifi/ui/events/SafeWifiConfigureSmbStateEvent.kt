/*
 * Event carrying a title under "name" and a Boolean under "status"; the no-argument constructor
 * adds no entries.
 */
package com.zenrivio.safewifi.ui.events

import com.android.mcafee.eventsbus.Event

class SafeWifiConfigureSmbStateEvent : Event {
    constructor()
    constructor(title: String, status: Boolean) : this() {
        data.put("name", title)
        data.put("status", status)
    }
}
