/*
 * Event that stores a name and a Boolean status in its data map; the no-argument constructor
 * leaves both unset.
 */
package com.android.mcafee.ui.dashboard.services.event

import com.android.mcafee.eventsbus.Event

class SBConnectedSmbStateEvent : Event {
    constructor() : super()

    constructor(title: String, status: Boolean) : this() {
        data["name"] = title
        data["status"] = status
    }
}
