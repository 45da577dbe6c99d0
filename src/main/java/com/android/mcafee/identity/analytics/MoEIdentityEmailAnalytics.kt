/*
 * Reports the result of an entered email as the fixed event pps_idps_email_entered, sent through
 * SendAnalyticsEvent with the caller's cohort value.
 */
package com.android.mcafee.identity.analytics

import com.zenrivio.android.analytics.event.SendAnalyticsEvent

class MoEIdentityEmailAnalytics(
    val isSafe: Boolean,
    val breachCount: Int,
    private val advancePlusPlanCohortValue: String) {

    fun publish() {
        val hitValuesMap: MutableMap<String, Any?> = mutableMapOf()

        hitValuesMap["event"] = "pps_idps_email_entered"
        hitValuesMap["hit_event_id"] = "pps_idps_email_entered"
        hitValuesMap["hit_category_0"] = ""
        hitValuesMap["hit_action"] = ""
        // The raw Boolean and Int go into the map rather than strings, so isSafe false and
        // breachCount 3 are stored as false and 3.
        hitValuesMap["hit_label_1"] = isSafe
        hitValuesMap["hit_label_2"] = breachCount
        hitValuesMap["hit_label_25"] = advancePlusPlanCohortValue
        SendAnalyticsEvent(hitValuesMap).publish()
    }
}
