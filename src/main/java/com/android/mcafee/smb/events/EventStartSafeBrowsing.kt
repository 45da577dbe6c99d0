/*
 * Event that can carry a command id string under the "commandId" key; the no-argument form adds
 * nothing.
 */
package com.android.mcafee.smb.events

import com.android.mcafee.eventsbus.Event

class EventStartSafeBrowsing : Event {

    public constructor() {}

    public constructor(commandId: String) {
        data.put("commandId", commandId)
    }
}
