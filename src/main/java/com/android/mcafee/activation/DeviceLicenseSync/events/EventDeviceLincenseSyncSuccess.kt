package com.android.mcafee.activation.DeviceLicenseSync.events

import com.android.mcafee.eventsbus.Event

/**
 * Event to notify the status and response of the device license sync.
 */
class EventDeviceLincenseSyncSuccess : Event{
    /**
     * The no-argument form leaves the data map without status or response entries.
     */
    constructor() : super()

    /**
     * Stores status and response in the event's data map under those two keys.
     */
    constructor(status: String, response: String) : this() {
        data["status"] = status
        data["response"] = response
    }
}
