/*
 * Builds a flat analytics parameter map from the VPN event fields and publishes it on the command
 * bus as one SendAnalyticsEvent. Callers fill the constructor values and then call publish.
 * Feature, category, request type and engagement have defaults.
 */
package com.zenrivio.vpn.action

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

class VPNActionAnalytics(

    var screenName:String,
    var eventId:String,
    var feature:String="vpn",
    var category:String="protection",
    var hitCategory1: String="",
    var result:String,
    var requestType:String="manual",
    var engagementInteractive:Int=1,
    var details:String="",
    var moreinfo:String="",
    var currentCountryName: String = "",
    var connectedCountryName: String = ""

)
{

    // Falls back to "notification" when no trigger has been recorded
    private fun isTriggerAvailable(): String {
        return AnalyticsUtil.trigger.ifBlank { "notification" }
    }

    /**
     * The event id fills event, hit_event_id and hit_action alike. hit_label_0 and hit_label_1 are
     * always set, even when empty, while hit_category_1, hit_label_2 and hit_label_3 appear only
     * when their values are non-blank.
     */
    fun publish(){

        val params: HashMap<String, Any> = HashMap()
        params["event"] = eventId
        params["hit_event_id"] = eventId
        params["hit_feature"] = feature
        params["hit_category_0"] = category
        if (hitCategory1.isNotBlank()){
            params["hit_category_1"] = hitCategory1
        }
        params["hit_action"] = eventId
        params["hit_trigger"] = isTriggerAvailable()
        params["hit_engagement_interactive"] = engagementInteractive
        params["hit_screen"] = screenName
        params["hit_label_0"] = result
        params["hit_label_1"] = details
        if(requestType.isNotBlank()){
            params["hit_label_2"] = requestType
        }
        if(moreinfo.isNotBlank()){
            params["hit_label_3"] = moreinfo
        }
        // Country labels 5 and 6 are added only for the pps_vpn_connected event, and each only
        // when non-empty. For any other event id they are dropped even if set.
        if(eventId == "pps_vpn_connected"){
            if (currentCountryName.isNotEmpty()) {
                params["hit_label_5"] = currentCountryName
            }
            if (connectedCountryName.isNotEmpty()) {
                params["hit_label_6"] = connectedCountryName
            }
        }
        Command.publish(SendAnalyticsEvent(params))
    }

}
