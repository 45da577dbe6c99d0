/*
 * Each publish call sends one analytics event tagged with the event id and a cohort value.
 */
package com.zenrivio.safebrowsing.utils

import com.zenrivio.android.analytics.event.SendAnalyticsEvent

class SBMoEActionAnalytics(val eventId: String,private val advancePlusPlanCohortValue :String) {

    fun publish(){
        var attributes = HashMap<String,Any>()
        attributes.put("event",eventId)
        attributes.put("hit_event_id",eventId)
        // Category and action are sent as empty strings rather than left out.
        attributes.put("hit_category_0","")
        attributes.put("hit_action","")
        attributes.put("hit_label_25",advancePlusPlanCohortValue)
        SendAnalyticsEvent(attributes).publish()
    }
}
