/*
 * Builds a support-initiated analytics event from constructor values and sends it. Every property
 * except hitScreenName has a default, so callers only need to supply the screen name. publish
 * copies the properties into a map under their hit_* keys and passes it to SendAnalyticsEvent.
 */
package com.android.mcafee.ui.dashboard.settings

import com.zenrivio.android.analytics.event.SendAnalyticsEvent

class ContactSupportAnalytics (
    var event: String = "event",
    var hitType: String = "event",
    var hitEventId: String = "pps_support_initiated",
    var feature: String = "life_cycle",
    var category: String = "support",
    var trigger: String = "manual",
    var engagementInteractive:Int = 1,
    var hitScreenName:String,
    var hitAction:String = "pps_support_initiated",
    var result:String = "success",
    var requestType:String = "manual_request",
    var supportLink:String = ""
                             ) {

    /**
     * The properties are read when publish runs, so changes to the var properties made beforehand
     * appear in the event; result, supportLink and requestType go to hit_label_0, 1 and 2 in that
     * order.
     */
    fun publish() {
        val map : MutableMap<String,Any> = HashMap()
        map["event"] = event
        map["hit_type"] = hitType
        map["hit_feature"] = feature
        map["hit_category_0"] = category
        map["hit_action"] = hitAction
        map["hit_trigger"] = trigger
        map["hit_engagement_interactive"] = engagementInteractive
        map["hit_event_id"] = hitEventId
        map["hit_screen"] = hitScreenName
        map["hit_label_0"] = result
        map["hit_label_1"] = supportLink
        map["hit_label_2"] = requestType
        SendAnalyticsEvent(map).publish()
    }
}
