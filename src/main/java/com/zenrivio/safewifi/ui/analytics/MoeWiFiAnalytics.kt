/*
 * Publishes one fixed-name scan-completed analytics event through the Command bus as a
 * SendAnalyticsEvent. The event carries the network safety flag and a plan cohort value, both
 * captured at construction.
 */
package com.zenrivio.safewifi.ui.analytics

import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

class MoeWiFiAnalytics(isSafeNetwork: Boolean, advancePlusPlanCohortValue: String) {
    private val mIsSafeNetwork: Boolean = isSafeNetwork
    private val mAdvancePlusPlanCohortValue: String = advancePlusPlanCohortValue

    fun publish() {
        val hash: MutableMap<String, Any> = HashMap()
        hash["event"] = "pps_screen_event_wifi_scan_completed"
        hash["hit_event_id"] = "pps_screen_event_wifi_scan_completed"
        // The Boolean is stored as is, not turned into text, since the map's values are typed Any.
        hash["hit_label_1"] = mIsSafeNetwork
        hash["hit_category_0"] = ""
        hash["hit_action"] = ""
        hash["hit_label_25"] = mAdvancePlusPlanCohortValue

        Command.publish(SendAnalyticsEvent(hash))
    }
}
