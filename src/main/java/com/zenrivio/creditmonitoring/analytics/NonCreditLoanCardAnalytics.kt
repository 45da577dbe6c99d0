/*
 * Reports that a non-credit-loan monitoring card was shown. publish passes the stored properties
 * to sendCardPromptedEvent, which can also be called directly with other values. That method
 * builds the key map and publishes it through CardEvent. The event id and action are always
 * "pps_card_prompted", and labels 0 and 9 are fixed.
 */
package com.zenrivio.creditmonitoring.analytics

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.CardEvent

class NonCreditLoanCardAnalytics(
    var screenName: String,
    var feature: String="non_credit_loan_monitoring",
    var category: String="engagement",
    var category1: String="id_protection",
    var trigger: String="manual",
    var screenType:String="dashboard",
    var screenDetails:String="na",
    var screenFlow:String="non_credit_loan_monitoring",
    var screenOrCard:String="card",
    var engagementInteractive:Int= 1,
    var cardSeqId:String="null",
    var tag:String=""

) {

    fun publish(){
        // Arguments are positional and all but one are Strings, so reordering them here or in the
        // signature would quietly put values under the wrong keys.
        sendCardPromptedEvent(
            screenName,
            feature,
            category,
            trigger,
            screenType,
            screenDetails,
            screenFlow,
            screenOrCard,
            engagementInteractive,
            cardSeqId,
            tag
        )
    }
     fun sendCardPromptedEvent(
        screenName: String,
        feature: String,
        category: String,
        trigger: String,
        screenType:String,
        screenDetails:String,
        screenFlow:String,
        screenOrCard:String,
        engagementInteractive:Int,
        cardSeqId:String,
        tag:String,
    ) {
        val map = HashMap<String, Any>()
        map["hit_event_id"] = "pps_card_prompted"
        map["hit_action"] = "pps_card_prompted"
        map["hit_feature"] = feature
        map["hit_category_0"] = category
        map["hit_category_1"] = "id_protection"
        map["hit_trigger"] = trigger
        map["hit_engagement_interactive"] = engagementInteractive
        map["hit_screen"] = screenName
        map["hit_label_0"] = "success"
        map["hit_label_2"] = cardSeqId
        map["hit_label_3"] = screenType
        // The screen load time is read from AnalyticsUtil when the event is sent, not when this
        // object is built.
        map["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        map["hit_label_5"] = screenOrCard
        // A blank value leaves the key out: "" or "  " means no label 6, while the default "na" is
        // sent. The tag on label 7 is sent even when it is empty.
        if(!screenDetails.isBlank()){
            map["hit_label_6"] = screenDetails
        }
        map["hit_label_7"] = tag
        if(!screenFlow.isBlank()) {
            map["hit_label_8"] = screenFlow
        }
        map["hit_label_9"] = "unlocked"
        CardEvent(map).publish()
    }
}
