/*
 * Builds a key-value map from the constructor's fields and publishes it as an analytics event
 * through SendAnalyticsEvent. Most fields have defaults, and because they are vars read only
 * inside publish, any change made before publish is called ends up in the event.
 */
package com.zenrivio.identityinsurancerestoration.analytics

import com.zenrivio.android.analytics.event.SendAnalyticsEvent

class IdentityInsuranceRestorationActionAnalytics (
    var hitType: String = "event",
    var hitEventId: String,
    var hitAction: String,
    var feature: String = "id_protection",
    var category: String = "engagement",
    var trigger: String = "manual",
    var engagementInteractive: Int = 1,
    var results: String = "success",
    var hitScreenName: String,
    var category1: String = "na",
    var result: String = "success",
    var resultDetails: String = "null",
    var hitLabel2: String = "na",
    var hitLabel3: String = ""
)
{
    fun publish() {
        val map = HashMap<String, Any>()
        // hitEventId fills both the event and hit_event_id keys, so those two entries always carry
        // the same value.
        map["event"] = hitEventId
        map["hit_type"] = hitType
        map["hit_event_id"] = hitEventId
        map["hit_feature"] = feature
        map["hit_category_0"] = category
        map["hit_category_1"] = category1
        map["hit_action"] = hitAction
        map["hit_trigger"] = trigger
        map["hit_engagement_interactive"] = engagementInteractive
        map["hit_screen"] = hitScreenName
        map["hit_label_0"] = results
        map["hit_label_1"] = resultDetails
        map["hit_label_2"] = hitLabel2
        // hit_label_3 is left out entirely when hitLabel3 is empty or whitespace, which is the
        // case with its default.
        if (hitLabel3.isNotBlank()) {
            map["hit_label_3"] = hitLabel3
        }
        SendAnalyticsEvent(map).publish()
    }
}
