/*
 * Packs the child profile setup fields into one map and sends it through SendAnalyticsEvent in a
 * single call to publish.
 */
package com.zenrivio.onboarding.scan.analytics

import com.zenrivio.android.analytics.event.SendAnalyticsEvent

class ChildProfileSetupAnalytics
(var eventId: String ="pps_child_profile_setup",
val hitType: String="event",
var feature: String = "security",
var category: String = "protection",
var trigger: String = "manual",
var engagementInteractive: Int=1,
var result: String = "success",
var reason: String = "",
var screenName:String,
var ageRange: String,
var hitHash3:String
) {
    fun publish() {
        val event: HashMap<String, Any?> = HashMap()
        // eventId is written under three keys (event, hit_event_id, hit_action), so changing it
        // renames all three at once.
        event.put("event", eventId)
        event.put("hit_event_id", eventId)
        event.put("hit_type", hitType)
        event.put("hit_action", eventId)
        event.put("hit_feature", feature)
        event.put("hit_category_0", category)
        event.put("hit_trigger", trigger)
        event.put("hit_engagement_interactive", engagementInteractive)
        event.put("hit_screen", screenName)
        event.put("hit_label_0", result)
        // reason is sent even when it is empty, so the key is always present in the hit.
        event.put("hit_label_1", reason)
        event.put("hit_label_2", ageRange)
        event.put("hit_hash_3", hitHash3)
        SendAnalyticsEvent(event).publish()

    }
}
