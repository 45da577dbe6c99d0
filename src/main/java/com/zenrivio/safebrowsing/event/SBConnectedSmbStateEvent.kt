/*
 * Event holding "name" and "status" entries; ExternalProviderImpl publishes it named
 * "SB_START_STATUS" on SMB connection updates.
 */
package com.zenrivio.safebrowsing.event

import com.android.mcafee.eventsbus.Event

class SBConnectedSmbStateEvent() : Event() {

    constructor(title: String, status: Boolean) : this() {
        data.put("name", title)
        data.put("status", status)
    }
}
