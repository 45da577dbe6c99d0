/*
 * Posts a subscription-switch hit on the Command bus as a SendAnalyticsEvent, built fresh from the
 * properties on each publish call.
 */
package com.android.mcafee.usermanagement.analytics

import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

class SwitchSubscriptionActionAnalytics(
    var event_id: String,
    var feature: String = "life_cycle",
    var category: String = "onboarding",
    var screenName: String,
    var result: String = "success",
    var trigger: String = "settings"
) {
    public fun publish() {

        // Post the subscription switch analytics event
        val extras: MutableMap<String, Any> = HashMap()
        extras["event"] = event_id
        // Hit type and engagement are fixed here rather than taken from properties, so every
        // switch hit is an interactive event.
        extras["hit_type"] = "event"
        extras["hit_event_id"] = event_id
        extras["hit_feature"] = feature
        extras["hit_category_0"] = category
        // event_id fills event, hit_event_id and hit_action alike.
        extras["hit_action"] = event_id
        extras["hit_trigger"] = trigger
        extras["hit_engagement_interactive"] = 1
        extras["hit_screen"] = screenName
        extras["hit_label_0"] = result

        Command.publish(SendAnalyticsEvent(extras))
    }
}
