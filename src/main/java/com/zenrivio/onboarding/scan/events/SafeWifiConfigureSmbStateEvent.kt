/*
 * Event that puts a title under the "name" key and a Boolean under the "status" key in its data
 * map.
 */
package com.zenrivio.onboarding.scan.events

import com.android.mcafee.eventsbus.Event

class SafeWifiConfigureSmbStateEvent() : Event() {

    constructor(title: String, status: Boolean) : this() {
        data.put("name", title)
        data.put("status", status)
    }
}
