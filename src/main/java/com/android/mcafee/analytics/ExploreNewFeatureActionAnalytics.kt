/*
 * Builds the "what's new" engagement action record and passes it to SendAnalyticsEvent. Only
 * screenName is required.
 */
package com.android.mcafee.analytics

import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import java.util.HashMap

class ExploreNewFeatureActionAnalytics(
    var eventId: String = "pps_user_whats_new",
    var eventType: String  = "event",
    var feature: String = "life_cycle",
    var category: String = "engagement",
    var trigger: String = "manual",
    var engagementInteractive : Int = 1,
    var screenName: String,
    var result: String = "success"
)
{
    @SuppressWarnings("MagicNumber")
    fun publish() {
        val paramsMap: MutableMap<String, Any> = HashMap()
        // eventId fills the event, hit_event_id and hit_action keys.
        paramsMap["event"] = eventId
        paramsMap["hit_type"] = eventType
        paramsMap["hit_event_id"] = eventId
        paramsMap["hit_feature"] = feature
        paramsMap["hit_category_0"] = category
        paramsMap["hit_action"] = eventId
        paramsMap["hit_trigger"] = trigger
        paramsMap["hit_engagement_interactive"] = engagementInteractive
        paramsMap["hit_screen"] = screenName
        // The outcome goes under hit_label_0. No other hit_label keys are set and no screen load
        // time is added.
        paramsMap["hit_label_0"] = result
        SendAnalyticsEvent(paramsMap).publish()
    }
}
