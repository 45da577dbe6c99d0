/*
 * Bus event for child permission-slip notifications; the map constructor stores its message under
 * "message".
 */
package com.zenrivio.pps.push_notification.events

import com.android.mcafee.eventsbus.Event

class ChildPermissionSlipNotificationEvent : Event {
    constructor() : super()

    constructor(message: Map<String, String>) : super() {
        data["message"] = message
    }
}
