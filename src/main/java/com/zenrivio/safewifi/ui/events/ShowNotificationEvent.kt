/*
 * Event that stores a notification's id, title, message and event name in its data, plus a launch
 * Uri only when one is supplied.
 */
package com.zenrivio.safewifi.ui.events

import android.net.Uri
import com.android.mcafee.eventsbus.Event

class ShowNotificationEvent : Event {
    constructor()
    constructor(id: Int, title: String, message: String, event: String, launchUri: Uri? = null) : this() {
        data.put("id", id)
        data.put("title", title)
        data.put("message", message)
        data.put("event", event)
        // The "launch_uri" key is written only for a non-null Uri, so readers of this event must
        // handle its absence.
        launchUri?.let {
            data.put("launch_uri", it)
        }
    }

    companion object
}
