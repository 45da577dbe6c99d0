/*
 * Publishes a minimal event with the event id, an empty category and action, an optional status
 * and the plan cohort value in hit_label_25.
 */
package com.zenrivio.pdc.ui.analytics

import com.zenrivio.android.analytics.event.SendAnalyticsEvent

internal class PersonalDataCleanupMoEActionAnalytics constructor(
    private val eventId: String,
    private val advancePlusPlanCohortValue : String,
    private val status: String? = null
) {

    fun publish() {
        val data = HashMap<String, Any>()
        data["event"] = eventId
        data["hit_event_id"] = eventId
        data["hit_category_0"] =""
        data["hit_action"] = ""
        // A null status leaves hit_label_1 out of the map, but an empty string is still sent.
        status?.let {
            data["hit_label_1"] = status
        }
        data["hit_label_25"] = advancePlusPlanCohortValue

        SendAnalyticsEvent(data).publish()
    }
}
