package com.zenrivio.vpn.ui.events

import com.android.mcafee.eventsbus.Event

/**
 * Event to change a Vpn Configure state
 */
class VpnConfigureSmbStateEvent: Event {
    constructor() : super()
    constructor(title: String, status: Boolean) : this() {
        // Both entries are set together, so a receiver can read "name" and "status" as a pair.
        data["name"] = title
        data["status"] = status
    }
}
