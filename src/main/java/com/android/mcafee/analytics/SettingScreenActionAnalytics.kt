/*
 * Publishes a settings action event through SendAnalyticsEvent, with event_id reused as the event
 * name, event id and action.
 */
package com.android.mcafee.analytics

import com.zenrivio.android.analytics.event.SendAnalyticsEvent

import java.util.HashMap

class SettingScreenActionAnalytics(
    var event_id:String,
    var feature: String = "life_cycle",
    var category: String = "onboarding",
    var screenName: String,
    var result: String = "success",
    var trigger: String = "settings",
) {
    fun publish() {
        val postData = HashMap<String, Any>()
        postData["event"] = event_id
        postData["hit_type"] = "event"
        postData["hit_event_id"] = event_id
        postData["hit_feature"] = feature
        postData["hit_category_0"] = category
        postData["hit_action"] = event_id
        postData["hit_trigger"] = trigger
        // The interactive flag is fixed at 1 here, while the screen analytics classes take it as a
        // property.
        postData["hit_engagement_interactive"] = 1
        postData["hit_screen"] = screenName
        postData["hit_label_0"] = result

        SendAnalyticsEvent(postData).publish()
    }
}
