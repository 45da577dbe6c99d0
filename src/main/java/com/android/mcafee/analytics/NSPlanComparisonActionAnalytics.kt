/*
 * Builds an action record for the plan comparison screen and sends it as a SendAnalyticsEvent.
 * Only eventId is required; the other fields default to a new user acting manually during
 * onboarding with a successful result.
 */
package com.android.mcafee.analytics

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

@StabilityInferred(parameters = 0)
class NSPlanComparisonActionAnalytics(
    var eventId: String,
    var eventType: String = "event",
    var feature: String = "subscription",
    var category: String = "onboarding",
    var trigger: String = "manual",
    var engagementInteractive: Int = 1,
    var screenName: String = "plan_comparison_get_total_protection",
    var result: String = "success",
    var userState: String = "new_user"
) {

    fun publish() {
        val data = HashMap<String, Any?>()
        // eventId is copied into event, hit_event_id and hit_action, while eventType goes into
        // hit_type.
        data["event"] = eventId
        data["hit_type"] = eventType
        data["hit_event_id"] = eventId
        data["hit_feature"] = feature
        data["hit_category_0"] = category
        data["hit_action"] = eventId
        data["hit_trigger"] = trigger
        data["hit_screen"] = screenName

        data["hit_engagement_interactive"] = 1


        data["hit_label_0"] = result

        // hit_label_1 is always sent as an empty string, whatever the field values are.
        data["hit_label_1"] = ""

        data["hit_label_10"] = userState

        Command.publish(SendAnalyticsEvent(data))
    }
}
