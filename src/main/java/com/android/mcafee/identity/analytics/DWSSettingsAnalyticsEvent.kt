/*
 * Publishes a settings analytics event through SendAnalyticsEvent. Event id, type, feature,
 * category and engagement have defaults, while trigger, result, resultDetails and screenName must
 * be supplied. Each publish builds a fresh map.
 */
package com.android.mcafee.identity.analytics

import com.zenrivio.android.analytics.event.SendAnalyticsEvent

class DWSSettingsAnalyticsEvent(var hitEventId: String = "pps_setting",
                                var hitType: String = "event",
                                var feature: String = "life_cycle",
                                var category: String = "setting",
                                var trigger: String,
                                var engagementInteractive: Int = 1,
                                var result: String,
                                var resultDetails:String,
                                var screenName:String) {
    fun publish() {
        val analyticsMap = HashMap<String, Any>()
        // hitEventId, which defaults to pps_setting, fills event, hit_action and hit_event_id
        // alike.
        analyticsMap["event"] = hitEventId
        analyticsMap["hit_type"] = hitType
        analyticsMap["hit_feature"] = feature
        analyticsMap["hit_category_0"] = category
        analyticsMap["hit_action"] = hitEventId
        analyticsMap["hit_trigger"] = trigger
        analyticsMap["hit_screen"] = screenName
        analyticsMap["hit_engagement_interactive"] = engagementInteractive
        analyticsMap["hit_event_id"] = hitEventId
        analyticsMap["hit_label_0"] = result
        analyticsMap["hit_label_1"] = resultDetails
        // The third label is a fixed value, so every event from this class carries manual_request.
        analyticsMap["hit_label_2"] = "manual_request"
        SendAnalyticsEvent(analyticsMap).publish()
    }
}
