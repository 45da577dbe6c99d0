/*
 * Defines a bus event that can carry a string-to-string message map, stored as one value under the
 * message key.
 */
package com.android.mcafee.common.event

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Event

@StabilityInferred(parameters = 0)
/**
 * Triggers permission slip notification.
 */
class PermissionSlipNotificationEvent : Event {
    constructor() : super()
    constructor(message: Map<String, String>) : this() {
        data.put("message", message)
    }
}
