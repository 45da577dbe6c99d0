/*
 * Event whose secondary constructor puts a title under "name" and a flag under "status"; the
 * no-argument constructor leaves data empty.
 */
package com.zenrivio.safebrowsing.event

import com.android.mcafee.eventsbus.Event

class SBConfigureSmbStateEvent() : Event() {

    constructor(title: String, status: Boolean) : this() {
        data.put("name", title)
        data.put("status", status)
    }
}
