package com.android.mcafee.common.event

import com.android.mcafee.eventsbus.Event

/**
 *  Represents event to stop the VPN service.
 */
class StopVPNEvent() : Event() {
    /**
     * Without this constructor, the "manualAction" key is absent.
     */
    constructor(manualAction: Boolean) : this() {
        data["manualAction"] = manualAction
    }
}
