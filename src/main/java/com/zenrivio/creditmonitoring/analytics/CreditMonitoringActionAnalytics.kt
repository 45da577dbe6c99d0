/*
 * Publishes a credit-monitoring action event by mapping read-only constructor values onto
 * analytics keys and handing the map to SendAnalyticsEvent. eventId, hitScreenName, result and
 * label2 must be given, and the rest have defaults.
 */
package com.zenrivio.creditmonitoring.analytics

import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import java.util.HashMap

class CreditMonitoringActionAnalytics(
    val eventId: String,
    val eventType: String = "event",
    val feature: String = "id_protection",
    val category: String = "engagement",
    val category1: String = "credit_monitoring",
    val hitTrigger: String = "manual",
    val engagementInteractive: Int = 1,
    val hitScreenName: String,
    val result: String,
    val resultDetails: String = "null",
    val label2: String
) {
    /**
     * publish
     * This method created events with all parameters and publish with event bus.
     */
    fun publish() {
        val attributesValue: MutableMap<String, Any?> = HashMap()
        with(attributesValue) {
            // eventId is written under event, hit_event_id and hit_action.
            put("event", eventId)
            put("hit_type", eventType)
            put("hit_event_id", eventId)
            put("hit_feature", feature)
            put("hit_category_0", category)
            put("hit_category_1", category1)
            put("hit_action", eventId)
            put("hit_trigger", hitTrigger)
            put("hit_screen", hitScreenName)
            put("hit_engagement_interactive", engagementInteractive)
            put("hit_label_0", result)
            // The comparison is exact and case-sensitive. For result "success", hit_label_1 is
            // "success" and resultDetails is ignored. Any other value, such as "failure", sends
            // resultDetails instead, which defaults to the text "null".
            if (result.equals("success")) {
                put("hit_label_1", "success")
            } else {
                put("hit_label_1", resultDetails)
            }
            put("hit_label_2", label2)
        }
        SendAnalyticsEvent(attributesValue).publish()
    }
}
