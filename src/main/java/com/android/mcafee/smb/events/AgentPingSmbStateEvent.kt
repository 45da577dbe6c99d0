/*
 * Event-bus event that can carry a title under the "name" key; the no-argument form adds nothing.
 */
package com.android.mcafee.smb.events

import com.android.mcafee.eventsbus.Event

class AgentPingSmbStateEvent : Event {
    public constructor() {

    }

    public constructor(title: String) {
        data.put("name", title)
    }
}
