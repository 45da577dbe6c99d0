/*
 * Builds and sends one analytics hit for a credit alert action. The constructor holds each hit
 * field, and most of them have fixed defaults. publish copies the fields into a map under the
 * hit_* keys and sends it on the Command bus as a SendAnalyticsEvent.
 */
package com.zenrivio.creditmonitoring.analytics

import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

// Action analytics for credit monitoring alerts
class CreditMonitoringAlertsActionAnalytics(
    val eventId: String,
    val eventType: String = "event", //hit_type
    val feature: String = "credit_monitoring", //hit_feature
    val category: String = "engagement", //hit_category_0
    val category1: String = "protection", //hit_category_1
    val hitTrigger: String = "manual", //hit_trigger
    val engagementInteractive: Int = 1, //hit_engagement_interactive
    val hitScreenName: String = "credit_alerts", //hit_screen
    val result: String, //hit_label_0
    val resultDetails: String = "",  //hit_label_1
    val hitLabel2: String, //hit_label_2
    val hitLabel3: String, // hit_label_3
    val hitLabel4: String = "", //hit_label_4
    val hitLabel5: String = "na", //hit_label_5
    val hitLabel6: String = "na" //hit_label_6
    ) {
    fun publish() {
        val parameters = HashMap<String, Any>()
        // eventId fills three keys: event, hit_event_id and hit_action.
        parameters["event"] = eventId
        parameters["hit_type"] = eventType
        parameters["hit_event_id"] = eventId
        parameters["hit_feature"] = feature
        parameters["hit_category_0"] = category
        parameters["hit_category_1"] = category1
        parameters["hit_action"] = eventId
        parameters["hit_trigger"] = hitTrigger
        parameters["hit_screen"] = hitScreenName
        parameters["hit_engagement_interactive"] = engagementInteractive
        parameters["hit_label_0"] = result
        // With result "success", hit_label_1 is always "success", whatever resultDetails holds.
        // Any other result, such as "failure", sends resultDetails, which defaults to an empty
        // string.
        if (result == "success") {
            parameters["hit_label_1"] = "success"
        } else {
            parameters["hit_label_1"] = resultDetails
        }
        parameters["hit_label_2"] = hitLabel2
        parameters["hit_label_3"] = hitLabel3
        // When hitLabel4 is blank, hit_label_4 is left out of the map rather than sent empty, so
        // the default empty string drops the key.
        if (hitLabel4.isNotBlank()) {
            parameters["hit_label_4"] = hitLabel4
        }
        // hit_label_5 and hit_label_6 are always sent and default to "na", unlike hit_label_4.
        parameters["hit_label_5"] = hitLabel5
        parameters["hit_label_6"] = hitLabel6
        Command.publish(SendAnalyticsEvent(parameters))
    }
}
