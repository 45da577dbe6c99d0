/*
 * Publishes one analytics event keyed by the given event id. It carries the cohort value in
 * hit_label_25 and leaves category and action as empty strings.
 */
package com.zenrivio.vpn.action

import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

class VPNMoEActionAnalytics(val eventId:String,private val advancePlusPlanCohortValue: String) {

    fun publish() {

        val params: HashMap<String, Any> = HashMap()
        params["event"] = eventId
        params["hit_event_id"] = eventId
        params["hit_category_0"] = ""
        params["hit_action"] = ""
        params["hit_label_25"] = advancePlusPlanCohortValue
        Command.publish(SendAnalyticsEvent(params))
    }

}
