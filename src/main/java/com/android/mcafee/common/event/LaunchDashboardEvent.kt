/*
 * Defines a bus event that always carries a destination under one data key.
 */
package com.android.mcafee.common.event

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Event

@StabilityInferred(parameters = 0)
/**
 * Triggers app dashboard launch.
 */
class  LaunchDashboardEvent : Event {
    constructor() : super() {
        data.put(NOTIFICATION_CTA_ACTION_NAME, NOTIFICATION_CTA_NONE)
    }
    /**
     * Delegates to the no-argument constructor first, so the DEFAULT entry is written and then
     * replaced by customDestination under the same key.
     */
    constructor(customDestination: String) : this() {
        data.put(NOTIFICATION_CTA_ACTION_NAME, customDestination)
    }

    companion object {
        const val NOTIFICATION_CTA_ACTION_NAME = "custom_destination"
        const val NOTIFICATION_CTA_NONE = "DEFAULT"
    }
}
