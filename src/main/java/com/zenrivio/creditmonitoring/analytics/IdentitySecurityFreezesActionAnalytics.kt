/*
 * Sends one analytics event for a security-freeze action. publish copies the constructor
 * properties into a flat key map, adds fixed feature and category values, and hands the map to
 * SendAnalyticsEvent, so property changes before a call show up in that call.
 */
package com.zenrivio.creditmonitoring.analytics

import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

class IdentitySecurityFreezesActionAnalytics(
    var eventId: String,
    var action: String,
    var trigger: String = "manual",
    var screenName : String,
    var result : String = "success",
    var hitLabel1:String="null",
    var hitLabel2:String,
    var hitLabel3:String,
    var hitLabel4:String
) {
    fun publish(){
        val map = HashMap<String, Any>()
        map["event"] = eventId
        map["hit_type"] = "event"
        map["hit_event_id"] = eventId
        map["hit_feature"]="id_protection"
        map["hit_category_0"]="protection"
        map["hit_category_1"]="security_freeze"
        map["hit_action"] = action
        map["hit_trigger"] = trigger
        map["hit_engagement_interactive"] = 1
        map["hit_screen"]= screenName
        // Label slot 0 carries the result. Label 1 defaults to the text "null", so the key is
        // still sent with a string value when the caller leaves it unset.
        map["hit_label_0"]= result
        map["hit_label_1"]= hitLabel1
        map["hit_label_2"]=hitLabel2
        map["hit_label_3"]=hitLabel3
        map["hit_label_4"]=hitLabel4

        SendAnalyticsEvent(map).publish()

    }
}
