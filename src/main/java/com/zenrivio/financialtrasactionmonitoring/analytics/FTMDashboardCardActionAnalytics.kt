/*
 * Builds one analytics hit for an action on the transaction-monitoring dashboard card and hands it
 * to SendAnalyticsEvent. Constructor parameters hold the hit's values, with defaults for the fixed
 * feature, category and trigger fields. publish copies those values into a map under fixed hit_*
 * keys and sends it, so every value must be set before publish is called.
 */
package com.zenrivio.financialtrasactionmonitoring.analytics

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

@StabilityInferred(parameters = 0)
class FTMDashboardCardActionAnalytics(
    //event
    var eventId: String,
    var eventType: String = "event",

    //hit
    var feature:String = "financial_transaction_monitoring",
    var category:String = "onboarding",
    var category1:String = "id_protection",
    var hitTrigger: String = "manual",
    var engagementInteractive:Int = 1,
    var hitScreenName:String,
    var result: String,
    var resultDetails: String = "null",
    var label2: String = "",
    var label3:String = "",
    var ftmStatus: String="",
    var accountConnected: String="0",
    var cardStatus:String = "",
    var tag: String="dashboard_ftm",
    ) {


        fun publish() {
            val actionEvent = HashMap<String, Any>()
            actionEvent["hit_event_id"] = eventId
            actionEvent["event"] = eventId
            actionEvent["hit_type"] = eventType
            actionEvent["hit_feature"] = feature
            actionEvent["hit_category_0"] = category
            actionEvent["hit_action"] = eventId
            actionEvent["hit_trigger"] = hitTrigger
            actionEvent["hit_category_1"] = category1
            actionEvent["hit_screen"] = hitScreenName
            actionEvent["hit_engagement_interactive"] = engagementInteractive
            actionEvent["hit_label_0"] = result
            // hit_label_1 is added only when the result is not "success". With the result
            // "success", the resultDetails value (default: the string "null") is dropped.
            if (result != "success") {
                actionEvent["hit_label_1"] = resultDetails
            }
            actionEvent["hit_label_2"] = label2
            actionEvent["hit_label_3"] = label3
            // This is read from the shared AnalyticsUtil when publish runs, not when the object is
            // constructed.
            actionEvent["hit_label_4"] =  AnalyticsUtil.screenLoadTime
            // Labels 5 and 8 are constants, so every hit from this class carries them regardless
            // of the arguments.
            actionEvent["hit_label_5"] = "card"
            actionEvent["hit_label_6"] = ftmStatus
            actionEvent["hit_label_7"] = tag
            actionEvent["hit_label_8"] = "financial_transaction_monitoring"
            actionEvent["hit_label_9"] = cardStatus

            SendAnalyticsEvent(actionEvent).publish()
        }
    }
