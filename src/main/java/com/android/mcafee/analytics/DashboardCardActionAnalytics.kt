/*
 * Builds an analytics record for an action on a dashboard card and hands it to SendAnalyticsEvent.
 * The constructor properties supply the values. publish copies them into fixed keys, adds two
 * constants, and reads AnalyticsUtil.screenLoadTime at call time. Because the properties are var,
 * changes made before publish appear in the map.
 */
package com.android.mcafee.analytics

import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import java.util.HashMap

/**
 * hitCategory, hitCategory1, screenName, hitLabel6 and hitLabel7 have no defaults, so every caller
 * must pass them.
 */
class DashboardCardActionAnalytics(
    var event_id: String,
    var action: String,
    var feature: String = "",
    var hitCategory: String,
    var hitCategory1: String,
    var trigger: String = "manual",
    var screenName: String,
    var result: String = "success",
    var hitLabel1: String = "null",
    var hitLabel2: String = "1",
    var hitLabel3: String = "dashboard",
    var hitLabel5: String = "card",
    var hitLabel6: String,
    var hitLabel7: String,
    var hitLabel8: String = ""
)
{
    @SuppressWarnings("MagicNumber")
    fun publish() {
        // A new map is built on each call, so repeated publishes share no entries.
        val paramsMap: MutableMap<String, Any> = HashMap()
        // event_id fills both "event" and "hit_event_id".
        paramsMap["event"] = event_id
        paramsMap["hit_type"] = "event"
        paramsMap["hit_event_id"] = event_id
        paramsMap["hit_feature"] = feature
        paramsMap["hit_category_0"] = hitCategory
        paramsMap["hit_category_1"] = hitCategory1
        paramsMap["hit_action"] = action
        paramsMap["hit_trigger"] = trigger
        paramsMap["hit_engagement_interactive"] = 1
        paramsMap["hit_screen"] = screenName
        // The outcome goes under hit_label_0, not under a key named result.
        paramsMap["hit_label_0"] = result
        // The default hitLabel1 is the four-letter text "null", not a Kotlin null.
        paramsMap["hit_label_1"] = hitLabel1
        paramsMap["hit_label_2"] = hitLabel2
        paramsMap["hit_label_3"] = hitLabel3
        // This value is read when publish runs, not when the object is built.
        paramsMap["hit_label_4"] = AnalyticsUtil.screenLoadTime
        paramsMap["hit_label_5"] = hitLabel5
        paramsMap["hit_label_6"] = hitLabel6
        paramsMap["hit_label_7"] = hitLabel7
        paramsMap["hit_label_8"] = hitLabel8
        SendAnalyticsEvent(paramsMap).publish()
    }
}
