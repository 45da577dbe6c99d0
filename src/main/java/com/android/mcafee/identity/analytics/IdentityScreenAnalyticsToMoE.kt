/*
 * Publishes one event map through SendAnalyticsEvent for any event id the caller gives. It uses
 * the same keys as the dashboard's identity scan tap event and puts the cohort value in
 * hit_label_25.
 */
package com.android.mcafee.identity.analytics

import com.zenrivio.android.analytics.event.SendAnalyticsEvent

class IdentityScreenAnalyticsToMoE(
    val eventId: String, private val advancePlusPlanCohortValue: String
) {
    fun publish() {
        val hitValuesMap: MutableMap<String, Any?> = mutableMapOf()

        hitValuesMap["event"] = eventId
        hitValuesMap["hit_event_id"] = eventId
        hitValuesMap["hit_category_0"] = ""
        hitValuesMap["hit_action"] = ""
        hitValuesMap["hit_label_25"] = advancePlusPlanCohortValue
        SendAnalyticsEvent(hitValuesMap).publish()
    }
}
