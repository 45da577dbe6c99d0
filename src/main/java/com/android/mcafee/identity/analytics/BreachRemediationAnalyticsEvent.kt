/*
 * Publishes a breach remediation analytics event through SendAnalyticsEvent. Every constructor
 * parameter except hitEventId has a default, and publish copies the current property values into a
 * new map on each call.
 */
package com.android.mcafee.identity.analytics

import com.zenrivio.android.analytics.event.SendAnalyticsEvent

class BreachRemediationAnalyticsEvent(
    var hitEventId: String,
    var hitType: String = "event",
    var feature: String = "id_protection",
    var category: String = "protection",
    var trigger: String = "remediation",
    var engagementInteractive: Int = 1,
    var result: String = "success",
    var screenName: String = "breach_details",
    var url: String = "",
    var hitLabel3: String = ""
) {
    fun publish() {
        val analyticsMap = HashMap<String, Any>()
        // hitEventId is written under three keys: event, hit_action and hit_event_id.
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
        analyticsMap["hit_label_1"] = "to_fix_breach"
        analyticsMap["hit_label_2"] = url
        // hit_label_3 is added only when it is non-blank, whereas hit_label_2 is always sent, even
        // when url is empty.
        if (hitLabel3.isNotBlank()) analyticsMap["hit_label_3"] = hitLabel3
        SendAnalyticsEvent(analyticsMap).publish()
    }

}
