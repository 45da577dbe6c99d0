/*
 * Builds a flat key/value map for one analytics action event and posts it on the command bus as a
 * SendAnalyticsEvent. Each publish call creates a fresh map, so properties changed between calls
 * take effect on the next publish.
 */
package com.android.mcafee.analytics

import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

class CoachMarkCardActionAnalytics(
    var eventId: String,
    var eventType: String = "event",
    var feature: String = "life_cycle",
    var category: String = "onboarding",
    var trigger: String = "manual",
    var engagementInteractive: Int = 1,
    var screenName: String,
    var result: String = "success",
    var resultDetails: String = "success",
    var userState: String
) {
    fun publish() {
        val map = HashMap<String, Any>()
        // The same event id goes under three keys: event, hit_event_id and hit_action.
        map["event"] = eventId

        map["hit_type"] = "event"
        map["hit_event_id"] = eventId
        map["hit_feature"] = feature
        map["hit_category_0"] = category
        map["hit_action"] = eventId
        map["hit_trigger"] = trigger
        map["hit_screen"] = screenName
        map["hit_engagement_interactive"] = 1
        map["hit_label_0"] = result
        map["hit_label_10"] = userState
        Command.publish(SendAnalyticsEvent(map))
    }
}
