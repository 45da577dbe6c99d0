/*
 * Collects one subscription analytics hit into a map of hit_* keys and posts it on the Command bus
 * as a SendAnalyticsEvent. The constructor supplies defaults for type, feature, category, trigger,
 * engagement and result, so callers pass only the event id, action, screen, failure result and
 * third label. Each publish call builds a fresh map from the current property values, so changing
 * a property between calls changes the next hit.
 */
package com.android.mcafee.usermanagement.analytics

import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

// Subscription Analytics Events
class SubscriptionAnalyticsEvents(
    var hitType: String = "event",
    var hitEventId: String,
    var hitAction: String,
    var feature: String = "subscription",
    var category: String = "subscription",
    var trigger: String = "home",
    var engagementInteractive: Int = 1,
    var hitResults: String = "success",
    var hitScreenName: String,
    var hitLabel1: String = "",
    var hitLabel2: String = "",
    var failureResults: String,
    var hitLabel3: String
) {
    public fun publish() {

        // Post the subscription analytics event
        val extras: MutableMap<String, Any> = HashMap()
        // The same hitEventId fills both the event key and hit_event_id.
        extras["event"] = hitEventId
        extras["hit_type"] = hitType
        extras["hit_event_id"] = hitEventId
        extras["hit_feature"] = feature
        extras["hit_category_0"] = category
        extras["hit_action"] = hitAction
        extras["hit_trigger"] = trigger
        extras["hit_engagement_interactive"] = engagementInteractive
        extras["hit_screen"] = hitScreenName
        extras["hit_screen"] = hitScreenName
        extras["hit_label_3"] = hitResults
        // failureResults goes to hit_label_0, while hitResults is sent as hit_result.
        extras["hit_label_0"] = failureResults
        extras["hit_label_1"] = hitLabel1
        extras["hit_label_2"] = hitLabel2
        extras["hit_label_3"] = hitLabel3
        extras["hit_result"] = hitResults

        Command.publish(SendAnalyticsEvent(extras))
    }
}
