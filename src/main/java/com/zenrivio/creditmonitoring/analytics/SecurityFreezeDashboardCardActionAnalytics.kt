/*
 * Collects the fields of one security-freeze dashboard card action into a string-keyed map and
 * sends it as a single analytics event. The constructor only stores mutable values, and publish
 * reads them when it is called, so properties changed after construction show up in the next
 * publish.
 */
package com.zenrivio.creditmonitoring.analytics

import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

import java.util.HashMap

class SecurityFreezeDashboardCardActionAnalytics(
    var eventId: String,
    var eventType: String = "event",
    var feature: String = "id_protection",
    var category: String = "engagement",
    var category1: String = "security_freeze",
    var hitTrigger: String = "dashboard",
    var engagementInteractive: Int = 1,
    var hitScreenName: String,
    var result: String,
    var resultDetails: String = "null",
    var label2: String = "",
    var label3: String = "",
    var cardDetails: String = "security_freeze_dashboard",
    var tagOfTheCard: String = "",
    var cardFlow: String = "",
    var cardStatus: String = ""
) {

    public fun publish() {
        val data = HashMap<String, Any>()
        // The same eventId is written under three keys: event, hit_event_id and hit_action.
        data["event"] = eventId
        data["hit_type"] = eventType
        data["hit_event_id"] = eventId
        data["hit_feature"] = feature
        data["hit_category_0"] = category
        data["hit_category_1"] = category1
        data["hit_action"] = eventId
        data["hit_trigger"] = hitTrigger
        data["hit_screen"] = hitScreenName
        data["hit_engagement_interactive"] = engagementInteractive
        data["hit_label_0"] = result
        // This check is case-sensitive, so any result other than exactly "success" adds
        // resultDetails; for example, result "failed" with the default details sends the literal
        // string "null" as hit_label_1.
        if (result != "success") {
            data["hit_label_1"] = resultDetails
        }
        data["hit_label_2"] = label2
        data["hit_label_3"] = label3
        data["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        data["hit_label_5"] = "card"
        data["hit_label_6"] = cardDetails
        data["hit_label_7"] = tagOfTheCard
        data["hit_label_9"] = cardStatus
        SendAnalyticsEvent(data).publish()
    }
}
