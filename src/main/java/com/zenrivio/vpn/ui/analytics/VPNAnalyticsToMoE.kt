/*
 * Sends a fixed-shape hit for eventId through SendAnalyticsEvent. hit_label_1 is always "True",
 * and the plan cohort goes in hit_label_25, which is "off" unless a value is passed.
 */
package com.zenrivio.vpn.ui.analytics

import com.zenrivio.android.analytics.event.SendAnalyticsEvent

class VPNAnalyticsToMoE(val eventId: String, private val advancePlusPlanCohortValue: String = "off"){
    fun publish(){
        val hashMap = HashMap<String, Any>()
        hashMap["event"] = eventId
        hashMap["hit_event_id"] = eventId
        hashMap["hit_category_0"]  = ""
        hashMap["hit_action"] =  ""
        hashMap["hit_label_1"]  = "True"
        hashMap["hit_label_25"] = advancePlusPlanCohortValue
        SendAnalyticsEvent(hashMap).publish()
    }
}
