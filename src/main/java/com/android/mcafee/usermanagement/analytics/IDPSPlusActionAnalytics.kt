/*
 * Builds and immediately sends one id-protection engagement event. publish copies the constructor
 * values into a fresh map, adds a fixed feature, category_0, hit type and interactive flag, and
 * hands the map to SendAnalyticsEvent. The fields are vars, so any change made before publish is
 * what gets sent.
 */
package com.android.mcafee.usermanagement.analytics

import com.zenrivio.android.analytics.event.SendAnalyticsEvent

class IDPSPlusActionAnalytics(
        var event_id : String,
        var action : String,
        var trigger : String,
        var screenName: String,
        var hitCategory1: String,
        var result: String,
        var hitLabel1: String = "null",
        var hitLabel2: String,
        var hitLabel3: String
   ){
    fun publish() {
        var hashMap= HashMap<String, Any>().apply {
            put("event", event_id)
            put("hit_type", "event")
            put("hit_event_id",event_id)
            put("hit_feature", "id_protection")
            put("hit_category_0", "engagement")
            put("hit_category_1", hitCategory1)
            put("hit_action", action)
            put("hit_trigger", trigger)
            put("hit_engagement_interactive", 1)
            put("hit_screen", screenName)
            put("hit_label_0", result)
            put("hit_label_1", hitLabel1)
            put("hit_label_2", hitLabel2)
            put("hit_label_3", hitLabel3)
        }
        var sendAnalyticsEvent = SendAnalyticsEvent(hashMap)
        sendAnalyticsEvent.publish()
    }
}
