/*
 * Event that puts a title under "name" and a Boolean under "status" in its data; the empty
 * constructor sets neither key.
 */
package com.android.mcafee.ui.dashboard.services.event

import com.android.mcafee.eventsbus.Event

class SafeWifiAutoScanSmbStateEvent : Event {
    constructor() : super()

    constructor(title: String, status: Boolean) : this() {
        data["name"] = title
        data["status"] = status
    }
}
