/*
 * Records dashboard prompt card interactions for the credit enrollment flow and publishes them
 * through CardEvent rather than SendAnalyticsEvent. publish builds a new map on each call from the
 * current properties, plus a screen load time that AnalyticsUtil supplies when publish runs. Two
 * optional labels are dropped when blank, and every other label is always sent.
 */
package com.zenrivio.creditmonitoring.analytics

import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.CardEvent

class DashboardPromptCardAnalytics(
    var event_id: String,
    var feature: String = "id_protection",
    var category: String = "engagement",
    var category1: String = "credit_monitoring",
    var trigger: String,
    var engagementInteractive: Int = 1,
    var screenName: String,
    var result: String = "success",
    var resultDetails: String = "null",
    var screenType: String,
    var screenDetails: String = "",
    var screenFlow: String = "credit_enrollment",
    var cardId: String,
    var screenOrCard: String,
    var tag: String ) {
    fun publish(){
        val dataMap = HashMap<String, Any>()
        dataMap["hit_event_id"] = event_id
        dataMap["hit_action"] = event_id
        dataMap["hit_feature"] = feature
        dataMap["hit_category_0"] = category
        dataMap["hit_category_1"] = category1
        dataMap["hit_trigger"] = trigger
        dataMap["hit_engagement_interactive"] = engagementInteractive
        dataMap["hit_screen"] = screenName
        dataMap["hit_label_0"] = result
        dataMap["hit_label_1"] = resultDetails
        dataMap["hit_label_2"] = cardId
        dataMap["hit_label_3"] = screenType
        // The load time is not a property of this object: it is read when publish runs, so two
        // publishes may report different values.
        dataMap["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        dataMap["hit_label_5"] = screenOrCard
        // screenDetails defaults to empty, so label 6 is absent unless a caller passes non-blank
        // text.
        if(screenDetails.isNotBlank()) {
            dataMap["hit_label_6"] = screenDetails
        }
        dataMap["hit_label_7"] = tag
        // screenFlow defaults to credit_enrollment, so label 8 is sent unless a caller passes a
        // blank value.
        if(screenFlow.isNotBlank()) {
            dataMap["hit_label_8"] = screenFlow
        }

        CardEvent(dataMap).publish()
    }
}
