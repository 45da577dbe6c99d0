/*
 * Collects the fields of one analytics action event in mutable properties and, on publish, copies
 * them into a map of hit_* keys that is sent over the Command bus as a SendAnalyticsEvent. Callers
 * may change any property before calling publish, and each call builds a fresh map from the
 * current values.
 */
package com.zenrivio.onboarding.scan.utils

import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

class OnboardActionAnalytics(
    var eventId: String,
    var hitAction: String,
    var hitFeature:String,
    var hitCategory: String,
    var hitCategory1: String = "",
    var hitTrigger: String,
    var screenName: String = "",
    var result: String = "success",
    var reason: String = "",
    var hitLabel2: String = "",
    var hitLabel3: String = "",
    var hitLabel4: String = "",
    var hitLabel5: String = "",
    var hitLabel6: String = "",
    var hitLabel7: String = "",
    var hitLabel8: String = "",
    var hitLabel9: String = "",
    var hitLabel10: String = "",
    var hitLabel11: String = "",
    var hie:Int
) {

    fun publish() {
        val actionEvent = HashMap<String, Any>()
        actionEvent["event"] = eventId
        actionEvent["hit_type"] = "event"
        actionEvent["hit_feature"] = hitFeature
        actionEvent["hit_category_0"] = hitCategory
        // A blank category 1 leaves the hit_category_1 key out entirely, unlike the labels below,
        // which are always sent, even as empty strings.
        if(hitCategory1.isNotBlank()) actionEvent["hit_category_1"] = hitCategory1
        actionEvent["hit_action"] = hitAction
        actionEvent["hit_trigger"] = hitTrigger
        actionEvent["hit_engagement_interactive"] = hie
        actionEvent["hit_screen"] = screenName
        // result and reason fill labels 0 and 1, so the hitLabel numbering in the constructor
        // starts at 2.
        actionEvent["hit_label_0"] = result
        actionEvent["hit_label_1"] = reason
        actionEvent["hit_label_2"] = hitLabel2
        actionEvent["hit_label_3"] = hitLabel3
        actionEvent["hit_label_4"] = hitLabel4
        actionEvent["hit_label_5"] = hitLabel5
        actionEvent["hit_label_6"] = hitLabel6
        actionEvent["hit_label_7"] = hitLabel7
        actionEvent["hit_label_8"] = hitLabel8
        actionEvent["hit_label_9"] = hitLabel9
        actionEvent["hit_label_10"] = hitLabel10
        actionEvent["hit_label_11"] = hitLabel11
        Command.publish(SendAnalyticsEvent(actionEvent))
    }
}
