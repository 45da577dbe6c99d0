package com.android.mcafee.analytics

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

/**
 * Records that the push permission prompt was denied, tagged with the A/B test value.
 */
@StabilityInferred(parameters = 0)
class PushPermissionAnalytics (private val abTest: String
) {
    /**
     * one function which prepares params from all properties and publish params to eventbus
     */
    fun publish() {
        HashMap<String, Any>().apply {
            this["event"] = "pps_push_prompt_denied"
            this["hit_event_id"] = "pps_push_prompt_denied"
            // The A/B test value uses label 25, the same label the protection score update uses
            // for its cohort value.
            this["hit_label_25"] = abTest
        }.also {
            Command.publish(SendAnalyticsEvent(it))
        }
    }
}
