/*
 * Publishes a minimal analytics event carrying only an event id and a cohort value, with the
 * category and action keys sent as empty strings.
 */
package com.zenrivio.identityinsurancerestoration.analytics

import com.zenrivio.android.analytics.event.SendAnalyticsEvent

class IdentityInsuranceRestorationMoEActionAnalytics(private val eventId: String, private val advancePlusPlanCohortValue: String){
    fun publish() {
        val map = HashMap<String, Any>()
        map["event"] = eventId
        map["hit_event_id"] = eventId
        map["hit_category_0"] = ""
        map["hit_action"] = ""
        map["hit_label_25"] = advancePlusPlanCohortValue
        SendAnalyticsEvent(map).publish()
    }
}
