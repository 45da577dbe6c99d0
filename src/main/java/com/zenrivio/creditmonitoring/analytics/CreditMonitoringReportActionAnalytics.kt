/*
 * Sends a credit report engagement event. Most fields have fixed defaults, so a caller usually
 * passes only eventId and the four label strings. publish copies every property into a fresh map
 * on each call and passes it to SendAnalyticsEvent, with eventId filling event, hit_action and
 * hit_event_id.
 */
package com.zenrivio.creditmonitoring.analytics

import com.zenrivio.android.analytics.event.SendAnalyticsEvent

class CreditMonitoringReportActionAnalytics(
    var eventId: String,
    var eventType: String ="event",
    var feature: String = "credit_monitoring",
    var category: String = "engagement",
    var category1: String = "credit_monitoring",
    var hitTrigger: String = "manual",
    var engagementInteractive: Int = 1,
    var hitScreenName: String = "credit_report",
    var result: String = "success",
    var resultDetails: String = "null",
    var hitLabel2: String,
    var hitLabel3: String,
    var hitLabel4: String,
    var hitLabel5: String
) {
    fun publish(){
        val dataMap = HashMap<String, Any>()
        dataMap["event"] = eventId
        dataMap["hit_action"] = eventId
        dataMap["hit_type"] = eventType
        dataMap["hit_event_id"] = eventId
        dataMap["hit_feature"] = feature
        dataMap["hit_category_0"] = category
        dataMap["hit_category_1"] = category1
        dataMap["hit_trigger"] = hitTrigger
        dataMap["hit_screen"] = hitScreenName
        dataMap["hit_engagement_interactive"] = engagementInteractive
        dataMap["hit_label_0"] = result
        // The default for resultDetails is the four-letter text "null", not a Kotlin null, so the
        // label is always sent as a string.
        dataMap["hit_label_1"] = resultDetails
        dataMap["hit_label_2"] = hitLabel2
        dataMap["hit_label_3"] = hitLabel3
        // Labels 4 and 5 are left out when empty or whitespace only, whereas labels 2 and 3 are
        // sent even when blank.
        if (hitLabel4.isNotBlank()){
            dataMap["hit_label_4"] = hitLabel4
        }
        if (hitLabel5.isNotBlank()){
            dataMap["hit_label_5"] = hitLabel5
        }

        SendAnalyticsEvent(dataMap).publish()
    }
}
