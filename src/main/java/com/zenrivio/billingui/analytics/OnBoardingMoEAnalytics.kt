/*
 * Sends one fixed registration-started event on the event bus, tagged in hit_label_25 with the
 * cohort value given at construction, while category and action go out as empty strings. Each call
 * to publish sends the same event again.
 */
package com.zenrivio.billingui.analytics

import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

/**
 * Publishes the registration-started analytics event.
 */
class OnBoardingMoEAnalytics constructor(advancePlusPlanCohortValue: String) {

    private val advancePlusPlanCohortValue:String = advancePlusPlanCohortValue

    fun publish() {
        val map = HashMap<String, Any>()
        val hashMapParams = HashMap<String, Any>()
        hashMapParams.put("event", "pps_registration_started")
        hashMapParams.put("hit_event_id", "pps_registration_started")
        hashMapParams.put("hit_category_0", "")
        hashMapParams.put("hit_action", "")
        hashMapParams.put("hit_label_25", advancePlusPlanCohortValue)
        Command.publish(SendAnalyticsEvent(hashMapParams))

    }
}
