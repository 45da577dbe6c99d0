/*
 * Builds one analytics hit for a VPN country choice and sends it through SendAnalyticsEvent. Most
 * constructor values have fixed defaults, so callers usually pass only the two labels and the
 * screen name. publish copies the values into a fresh map under hit_* keys on each call.
 */
package com.zenrivio.vpn.ui.analytics

import com.zenrivio.android.analytics.event.SendAnalyticsEvent

class CountrySelectedActionEvent(var hitLabel1: String,
                                 var hitLabel2: String,
                                 var screenName: String,
                                 var eventId: String = "pps_vpn_country_selection",
                                 var eventType: String = "event",
                                 var feature: String = "security",
                                 var category: String = "protection",
                                 var hitCategory: String = "protection_score",
                                 var hitAction:String="pps_vpn_country_selection",
                                 var trigger: String = "manual",
                                 var engagementInteractive: Int = 1,
                                 var result: String = "success"
                                 ) {

    /**
     * eventId fills event, hit_event_id and, at first, hit_action. With the defaults, all three
     * keys hold pps_vpn_country_selection.
     */
    fun publish(){
        val hashMap = HashMap<String, Any>()
        hashMap["event"] = eventId
        hashMap["hit_type"] = eventType
        hashMap["hit_event_id"] = eventId
        hashMap["hit_feature"] =  feature//security
        hashMap["hit_category_0"] = category//protection
        hashMap["hit_action"] = eventId
        hashMap["hit_trigger"] = trigger
        hashMap["hit_engagement_interactive"] = engagementInteractive
        hashMap["hit_screen"] = screenName
        hashMap["hit_label_0"] = result
        hashMap["hit_category_1"] = hitCategory
        // This overwrites the hit_action written above, so hitAction is what gets sent. Changing
        // eventId alone leaves the action unchanged.
        hashMap["hit_action"] = hitAction
        hashMap["hit_label_1"] = hitLabel1
        hashMap["hit_label_2"] = hitLabel2
        SendAnalyticsEvent(hashMap).publish()
    }
}
