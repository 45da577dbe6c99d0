/*
 * Holds the values of one notification-permission primer action event in mutable properties.
 * publish() copies them into a hit map and posts it as a SendAnalyticsEvent on the Command bus.
 * Properties can be changed between calls, and each call reads their current values.
 */
package com.android.mcafee.analytics

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

@StabilityInferred(parameters = 0)
class NotificationPermissionActionAnalytics (
    var eventId: String,
    var eventType: String = "event",
    var feature: String = "security",
    var category: String,
    var trigger: String,
    var engagementInteractive: Int = 1,
    var screenName: String = "notification_permission_primer",
    var result: String = "success",
    var reason: String = "",
    var status: String = ""
) {
    /**
     * one function which prepares params from all properties and publish params to eventbus
     */
    fun publish() {
        HashMap<String, Any>().apply {
            this["event"] = eventId
            this["hit_type"] = eventType
            // eventId fills three keys: event, hit_event_id and hit_action.
            this["hit_event_id"] = eventId
            this["hit_feature"] = feature
            this["hit_category_0"] = category
            this["hit_action"] = eventId
            this["hit_trigger"] = trigger
            this["hit_engagement_interactive"] = engagementInteractive
            this["hit_screen"] = screenName
            this["hit_label_0"] = result
            // reason and status are added only when non-empty. With their "" defaults, hit_label_1
            // and hit_label_2 are absent.
            if(reason.length > 0)
                this["hit_label_1"] = reason
            if(status.length > 0)
                this["hit_label_2"] = status
        }.also {
            Command.publish(SendAnalyticsEvent(it))
        }
    }
}
