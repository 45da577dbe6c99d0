/*
 * Collects a lifecycle analytics event's fields as mutable properties. On publish, it copies them
 * into a string-keyed map handed to SendAnalyticsEvent. The map is rebuilt on each publish call,
 * so changing a property between calls affects only later events.
 */
package com.android.mcafee.activation.analytics

import com.zenrivio.android.analytics.event.SendAnalyticsEvent

class MigrationActionAnalytics(
    var eventId: String,
    var hitType: String = "event",
    var category: String = "onboarding",
    var feature: String = "life_cycle",
    var engagementInteractive: Int = 1,
    var screenName: String,
    var result: String = "success",
    var subssription: String,
    var userType: String = "mms_to_m1a",
    var trigger: String = "manual",
)  {

    fun publish() {
        val map = HashMap<String, Any>()
        // eventId fills hit_action, hit_event_id and event, so all three always carry the same
        // value.
        map["hit_action"] = eventId
        map["hit_type"] = hitType
        map["hit_event_id"] = eventId
        map["hit_category_0"] = category
        map["hit_feature"] = feature
        map["hit_engagement_interactive"] = engagementInteractive
        map["hit_screen"] = screenName
        map["hit_trigger"] = trigger
        map["hit_label_0"] = result
        map["hit_label_2"] = subssription
        map["hit_label_3"] = userType
        map["event"] = eventId

        val sendEvent = SendAnalyticsEvent(map)
        sendEvent.publish()
    }
}
