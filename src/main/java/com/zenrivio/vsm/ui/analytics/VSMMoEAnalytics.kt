/*
 * Sends one scan-completed event as a raw key map, with the threatsFound string under hit_label_1
 * and the cohort value under hit_label_25. Unlike the dashboard tap event, it also sets hit_type.
 */
package com.zenrivio.vsm.ui.analytics

import com.zenrivio.android.analytics.event.SendAnalyticsEvent

class VSMMoEAnalytics(
    private val threatsFound: String,
    private val advancePlusPlanCohortValue: String
) {
    fun publish() {
        val analyticsEvent = HashMap<String, Any>().apply {
            this["event"] = "pps_screen_event_avscan_completed"
            this["hit_type"] = "event"
            this["hit_event_id"] = "pps_screen_event_avscan_completed"
            this["hit_label_1"] = threatsFound
            this["hit_category_0"] =  ""
            this["hit_action"] = ""
            this["hit_label_25"] = advancePlusPlanCohortValue
        }
        SendAnalyticsEvent(analyticsEvent).publish()
    }
}
