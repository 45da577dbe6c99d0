/*
 * Sends a short action hit keyed by an event id, with the caller's cohort value added.
 */
package com.zenrivio.creditmonitoring.analytics

import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

//   Analytics: MoE CTA analytics event
internal class CreditMonitoringMoEActionAnalytics (
    private val eventId: String,
    private val advancePlusPlanCohortValue: String
    ) {
    fun publish() {
        val parameters = HashMap<String, Any>()
        parameters["event"] = eventId
        parameters["hit_event_id"] = eventId
        // hit_category_0 and hit_action are sent as empty strings, not left out.
        parameters["hit_category_0"] = ""
        parameters["hit_action"] = ""
        parameters["hit_label_25"] = advancePlusPlanCohortValue

        Command.publish(SendAnalyticsEvent(parameters))
    }
}
