/*
 * Each publish() call posts three separate SendAnalyticsEvent maps in a fixed order. The first is
 * the full protection-score event, the second a score-updated event carrying the score and cohort
 * value, and the third a map holding the score under Protection_Score. All properties are vals, so
 * repeated calls send identical data, apart from whatever the bus adds.
 */
package com.android.mcafee.analytics

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

@StabilityInferred(parameters = 0)
class ProtectionScoreEventAnalytics (
    val eventId: String = "pps_protection_score_show",
    val eventType: String = "event",
    val feature: String = "life_cycle",
    val category: String = "engagement",
    val category1: String = "protection_score",
    val hitTrigger: String = "manual",
    val engagementInteractive: Int = 1,
    val hitScreenName: String,
    val result: String = "success",
    val reason: String = "",
    val protectionScore: Int,
    val advancePlusPlanCohortValue: String = "off"
) {
    /**
     * one function which prepares params from all properties and publish params to eventbus
     */
    fun publish() {
        HashMap<String, Any>().apply {
            this["event"] = eventId
            this["hit_type"] = eventType
            this["hit_event_id"] = eventId
            this["hit_feature"] = feature
            this["hit_category_0"] = category
            this["hit_category_1"] = category1
            this["hit_action"] = eventId
            this["hit_trigger"] = hitTrigger
            this["hit_screen"] = hitScreenName
            this["hit_engagement_interactive"] = engagementInteractive
            this["hit_label_0"] = result
            // reason is always added, even when it is the default "". This differs from the action
            // event class, which leaves empty labels out.
            this["hit_label_1"] = reason
            // The score goes in hit_label_2 here, but in hit_label_1 in the second map.
            this["hit_label_2"] = protectionScore
        }.also {
            Command.publish(SendAnalyticsEvent(it))
        }

        HashMap<String, Any>().apply {
            this["event"] = "pps_screen_event_protection_score_updated"
            this["hit_label_1"] = protectionScore
            // Category and action are set explicitly to empty strings rather than omitted.
            this["hit_category_0"] = ""
            this["hit_action"] = ""
            // Cohort value defaults to "off" when the caller does not supply it.
            this["hit_label_25"] = advancePlusPlanCohortValue
        }.also {
            Command.publish(SendAnalyticsEvent(it))
        }

        HashMap<String, Any>().apply {
            // This map carries the key userAttributeToMoE with an empty value, alongside the
            // score.
            this["userAttributeToMoE"] = ""
            this["Protection_Score"] = protectionScore

        }.also {
            Command.publish(SendAnalyticsEvent(it))
        }
    }
}
