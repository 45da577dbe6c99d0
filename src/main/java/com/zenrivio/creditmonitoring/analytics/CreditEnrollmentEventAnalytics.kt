/*
 * Collects credit-enrollment event fields into an attribute map and publishes it through
 * SendAnalyticsEvent. Only screenName must be supplied. Every other property has a default and can
 * be reassigned until publish runs. Most labels are sent even when empty.
 */
package com.zenrivio.creditmonitoring.analytics

import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import java.util.HashMap

class CreditEnrollmentEventAnalytics(
    var eventId: String = "pps_credit_enrollment_click",
    var hitAction: String = "pps_credit_enrollment_click",
    var hitFeature: String = "credit_monitoring",
    var hitCategory: String = "engagement",
    var hitCategory1: String = "id_protection",
    var hitTrigger: String = "manual",
    var screenName: String,
    var hitEngagementInteractive: Int = 1,
    var result: String = "",
    var resultDetails: String = "null",
    var hitLabel2: String = "",
    var hitLabel3: String = "",
    var hitLabel4: String = "",
    var hitLabel5: String = "",
    var hitLabel6: String = "",
    var hitLabel7: String = "",
    var hitLabel8: String = "",
    var hitLabel9: String = "",
    var hitLabel10: String = "",
    var hitLabel11: String = ""
) {

    /**
     * publish
     * This method created events with all parameters and publish with event bus.
     */
    fun publish() {
        // The map holds non-null values. Every property is non-nullable, so each put stores a
        // String or an Int.
        val attributesValue: MutableMap<String, Any> = HashMap()
        with(attributesValue) {
            put("event", eventId)
            put("hit_type", "event")
            put("hit_feature", hitFeature)
            put("hit_category_0", hitCategory)
            // hit_category_1 is dropped when blank, meaning empty or whitespace only. hit_label_2
            // below is dropped only when empty, so a whitespace-only hitLabel2 is still sent.
            if (hitCategory1.isNotBlank())
                put("hit_category_1", hitCategory1)
            put("hit_action", hitAction)
            put("hit_trigger", hitTrigger)
            put(
                "hit_engagement_interactive",
                hitEngagementInteractive
            )
            put("hit_screen", screenName)
            put("hit_label_0", result)
            // resultDetails defaults to the literal text "null", not a null value, so hit_label_1
            // always carries that string unless it is overridden.
            put("hit_label_1", resultDetails)
            if (hitLabel2.isNotEmpty()) put("hit_label_2", hitLabel2)
            // hit_label_3 through hit_label_11 are written unconditionally, so an unset label is
            // sent as an empty string rather than omitted.
            put("hit_label_3", hitLabel3)
            put("hit_label_4", hitLabel4)
            put("hit_label_5", hitLabel5)
            put("hit_label_6", hitLabel6)
            put("hit_label_7", hitLabel7)
            put("hit_label_8", hitLabel8)
            put("hit_label_9", hitLabel9)
            put("hit_label_10", hitLabel10)
            put("hit_label_11", hitLabel11)

        }
        SendAnalyticsEvent(attributesValue).publish()
    }
}
