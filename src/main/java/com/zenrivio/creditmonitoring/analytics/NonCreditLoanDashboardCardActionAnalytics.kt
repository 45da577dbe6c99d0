/*
 * Sends one analytics event for an action on a non-credit-loan dashboard card. Each publish call
 * builds the key map from the constructor properties and hands it to SendAnalyticsEvent.
 */
package com.zenrivio.creditmonitoring.analytics

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

class NonCreditLoanDashboardCardActionAnalytics(
    var eventId: String,
    var eventType: String = "event",
    var feature: String="non_credit_loan_monitoring",
    var category: String="engagement",
    var category1: String="id_protection",
    var hitTrigger: String = "manual",
    var engagementInteractive:Int=1,
    var hitScreenName: String,
    var result:String,
    var resultDetails: String = "null",
    var label2:String="",
    var label3:String="",
    var cardDetails:String="",
    var tag:String="",
) {
    fun publish(){

        val map = HashMap<String, Any>()
        // eventId fills event, hit_event_id and hit_action alike.
        map.put("event", eventId);
        map.put("hit_type", eventType);
        map.put("hit_event_id", eventId)
        map.put("hit_feature", feature)
        map.put("hit_category_0", category)
        map.put("hit_category_1", category1)
        map.put("hit_action", eventId)
        map.put("hit_trigger", hitTrigger)
        map.put("hit_screen", hitScreenName)
        map.put("hit_engagement_interactive", engagementInteractive)
        map.put("hit_label_0", result)
        // The match is exact and case-sensitive. Result "success" omits label 1, but "failure" or
        // even "Success" adds it with resultDetails, which defaults to the text "null".
        if(result!="success"){
            map["hit_label_1"]=resultDetails
        }
        map.put("hit_label_2", label2)
        map.put("hit_label_3", label3)
        // Label 4 is the screen load time read at send time, label 5 is always "card", and label 8
        // repeats feature.
        map.put("hit_label_4", AnalyticsUtil.getScreenLoadTime())
        map.put("hit_label_5", "card")
        map.put("hit_label_6", cardDetails)
        map.put("hit_label_7", tag)
        map.put("hit_label_8", feature)
        map.put("hit_label_9", "unlocked")

        SendAnalyticsEvent(map).publish()
    }
}
