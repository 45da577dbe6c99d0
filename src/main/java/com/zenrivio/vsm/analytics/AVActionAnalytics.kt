/*
 * Gathers the fields of one antivirus analytics hit in mutable properties. On publish, it flattens
 * them into a key-value map and hands that map to a SendAnalyticsEvent to publish. Callers can set
 * or override fields before calling publish. Each call builds a new map, so later changes affect
 * only later publishes.
 */
package com.zenrivio.vsm.analytics

import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

/**
 * Unset fields default to empty strings, except result, which defaults to "success", and
 * hitEngagementInteractive, which defaults to 1.
 */
class AVActionAnalytics(
    var eventId:String,
    var hitAction:String,
    var hitFeature:String,
    var hitCategory:String,
    var hitCategory1: String = "",
    var hitTrigger:String,
    var screenName:String = "",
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
    var hitEngagementInteractive: Int = 1,
    var hitLabel13: String = ""
) {
    fun publish() {
        val sendAnalytics:HashMap<String, Any> = HashMap()
        sendAnalytics["event"] = eventId
        sendAnalytics["hit_type"] = "event"
        sendAnalytics["hit_feature"] = hitFeature
        sendAnalytics["hit_category_0"] = hitCategory
        // hit_category_1 is the only key left out of the map when blank, and isNullOrBlank also
        // skips values made only of whitespace; every other empty label is still sent.
        if (!hitCategory1.isNullOrBlank()) {
            sendAnalytics["hit_category_1"] = hitCategory1
        }
        sendAnalytics["hit_action"] = hitAction
        sendAnalytics["hit_trigger"] = hitTrigger
        sendAnalytics["hit_engagement_interactive"] = hitEngagementInteractive
        sendAnalytics["hit_screen"] = screenName
        // result and reason fill label slots 0 and 1, and each numbered property fills the label
        // with its own number.
        sendAnalytics["hit_label_0"] = result
        sendAnalytics["hit_label_1"] = reason
        sendAnalytics["hit_label_2"] = hitLabel2
        sendAnalytics["hit_label_3"] = hitLabel3
        sendAnalytics["hit_label_4"] = hitLabel4
        sendAnalytics["hit_label_5"] = hitLabel5
        sendAnalytics["hit_label_6"] = hitLabel6
        sendAnalytics["hit_label_7"] = hitLabel7
        sendAnalytics["hit_label_8"] = hitLabel8
        sendAnalytics["hit_label_9"] = hitLabel9
        sendAnalytics["hit_label_10"] = hitLabel10
        sendAnalytics["hit_label_11"] = hitLabel11
        sendAnalytics["hit_label_13"] = hitLabel13

        val sendAnalyticsEvent = SendAnalyticsEvent(sendAnalytics)
        sendAnalyticsEvent.publish()
    }

}
