/*
 * Builds one generic transaction-monitoring action hit and sends it through SendAnalyticsEvent.
 * Unlike the dashboard-card class, optional labels are written only when they are non-empty, so
 * callers leave a key out by keeping its argument at the empty default.
 */
package com.zenrivio.financialtrasactionmonitoring.analytics

import androidx.compose.runtime.internal.StabilityInferred
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

@StabilityInferred(parameters = 0)
class TransactionMonitoringActionAnalytics(
    //event
    var eventId: String,
    var eventType:String="event",
    //hit
    var feature:String = "financial_transaction_monitoring",
    var category:String="onboarding",
    var category1:String= "id_protection",
    var hitTrigger:String = "manual",
    var engagementInteractive:  Int=1,
    var hitScreenName:String,
    var result:String,
    var resultDetails :String="null",
    var actionLabel:String,
    var label3:String = "",
    val label4:String = "",
    val label5:String = "",
    val label6: String="",
    val label7: String="",
    val label8:String="",

    ) {


    /**
     * The core fields are always present, and the order of the puts does not matter because each
     * key is distinct.
     */
    fun publish() {
        val actionEvent = HashMap<String, Any>()
        actionEvent["hit_event_id"] = eventId
        actionEvent["event"] = eventId
        actionEvent["hit_type"] = eventType
        actionEvent["hit_feature"] = feature
        actionEvent["hit_category_0"] = category
        actionEvent["hit_action"] = eventId
        actionEvent["hit_trigger"] = hitTrigger
        actionEvent["hit_category_1"]= category1
        // An empty screen name leaves hit_screen out of the map rather than sending an empty
        // value.
        if(hitScreenName.isNotEmpty())actionEvent["hit_screen"]= hitScreenName
        actionEvent["hit_engagement_interactive"] = engagementInteractive
        actionEvent["hit_label_0"] = result
        // As in the card class, resultDetails is sent only when the result is not exactly
        // "success".
        if(result!="success")actionEvent["hit_label_1"] = resultDetails
        // hit_label_2 through hit_label_8 follow one pattern: an empty string means the key is
        // absent, so no label is ever sent empty.
        if(actionLabel.isNotEmpty())actionEvent["hit_label_2"] = actionLabel
        if(label3.isNotEmpty())actionEvent["hit_label_3"] = label3
        if(label4.isNotEmpty())actionEvent["hit_label_4"] = label4
        if(label5.isNotEmpty())actionEvent["hit_label_5"] = label5
        if(label6.isNotEmpty())actionEvent["hit_label_6"] = label6
        if(label7.isNotEmpty())actionEvent["hit_label_7"] = label7
        if(label8.isNotEmpty())actionEvent["hit_label_8"] = label8

        SendAnalyticsEvent(actionEvent).publish()
    }
}
