/*
 * Builds one analytics event as a map and posts it on the command bus as a SendAnalyticsEvent. The
 * event id goes under both "event" and "hit_event_id", and the cohort value goes under
 * hit_label_25.
 */
package com.zenrivio.financialtrasactionmonitoring.analytics

import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

class TransactionMonitoringMoEActionAnalytics(
    private val eventId: String,
    private val advancePlusPlanCohortValue: String
) {
    fun publish() {
        val map = HashMap<String, Any>().apply {
            put("event", eventId)
            put("hit_event_id", eventId)
            put("hit_category_0", "")
            put("hit_action", "")
            put("hit_label_25", advancePlusPlanCohortValue)
        }

        Command.publish(SendAnalyticsEvent(map))
    }
}
