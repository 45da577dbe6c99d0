/*
 * Builds one analytics event map from the current property values and hands it to the event bus as
 * a SendAnalyticsEvent. Callers set the properties, then call publish, which rebuilds the map on
 * every call.
 */
package com.zenrivio.safewifi.ui.analytics

import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

class WifiEventAnalytics(
    var eventId: String,
    var hitAction: String,
    var hitFeature: String,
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
    var hie: Int
) {
    fun publish() {
        // Keys hit_label_3 through hit_label_11 are always sent, even as empty strings, while
        // hit_label_2 and hit_category_1 are only added below. The result is sent as hit_label_0
        // and the reason as hit_label_1.
        val data = hashMapOf<String, Any>(
            "event" to eventId,
            "hit_type" to "event",
            "hit_feature" to hitFeature,
            "hit_category_0" to hitCategory,
            "hit_action" to hitAction,
            "hit_trigger" to hitTrigger,
            "hit_engagement_interactive" to hie,
            "hit_screen" to screenName,
            "hit_label_0" to result,
            "hit_label_1" to reason,
            "hit_label_3" to hitLabel3,
            "hit_label_4" to hitLabel4,
            "hit_label_5" to hitLabel5,
            "hit_label_6" to hitLabel6,
            "hit_label_7" to hitLabel7,
            "hit_label_8" to hitLabel8,
            "hit_label_9" to hitLabel9,
            "hit_label_10" to hitLabel10,
            "hit_label_11" to hitLabel11
        )

        // isNotEmpty, unlike the blank check below, still sends a label made only of spaces.
        if (hitLabel2.isNotEmpty()) {
            data["hit_label_2"] = hitLabel2
        }

        // A category of only spaces counts as blank, so hit_category_1 is left out of the map
        // entirely.
        if (hitCategory1.isNotBlank()) {
            data["hit_category_1"] = hitCategory1
        }

        Command.publish(SendAnalyticsEvent(data))
    }
}
