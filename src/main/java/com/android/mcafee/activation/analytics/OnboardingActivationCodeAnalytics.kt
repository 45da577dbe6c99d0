/*
 * Publishes an activation-code onboarding event by copying its properties into a map for
 * SendAnalyticsEvent, with eventId repeated under hit_action, hit_event_id and event.
 */
package com.android.mcafee.activation.analytics

import com.zenrivio.android.analytics.event.SendAnalyticsEvent

class OnboardingActivationCodeAnalytics(
    var eventId: String,
    var hitType: String = "event",
    var category: String = "protection",
    var feature: String = "life_cycle",
    var engagementInteractive: Int = 1,
    var screenName: String,
    var result: String = "success",
    var trigger: String = "manual",
)  {

    /**
     * Each call builds a new map and publishes it at once; nothing is cached between calls.
     */
    fun publish() {
        val map = HashMap<String, Any>()
        map["hit_action"] = eventId
        map["hit_type"] = hitType
        map["hit_event_id"] = eventId
        map["hit_category_0"] = category
        map["hit_feature"] = feature
        map["hit_engagement_interactive"] = engagementInteractive
        map["hit_screen"] = screenName
        map["hit_trigger"] = trigger
        map["hit_label_0"] = result
        // hit_label_1 is always sent as an empty string, whatever the properties hold.
        map["hit_label_1"] = ""
        map["event"] = eventId

        val sendEvent = SendAnalyticsEvent(map)
        sendEvent.publish()
    }
}
