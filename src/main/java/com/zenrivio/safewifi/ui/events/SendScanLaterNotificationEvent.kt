/*
 * Event that packs a notification's id, title, message, event name and launch Uri into its data;
 * the Uri goes under "launch_uri", not "uri".
 */
package com.zenrivio.safewifi.ui.events

import android.net.Uri
import com.android.mcafee.eventsbus.Event

class SendScanLaterNotificationEvent : Event {
    constructor()
    constructor(id: Int, title: String, message: String, event: String, uri: Uri) : this() {
        data.put("id", id)
        data.put("title", title)
        data.put("message", message)
        data.put("event", event)
        data.put("launch_uri", uri)
    }
}
