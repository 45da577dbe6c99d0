/*
 * Gathers license check action fields, most with defaults, into a map and publishes it as one
 * SendAnalyticsEvent. Only eventId and screenName must be given.
 */
package com.android.mcafee.activation.analytics

import com.zenrivio.android.analytics.event.SendAnalyticsEvent

/**
 * This class includes all the logging related to License check action analytics.
 */
class LicenseCheckActionAnalytics(
        var eventId: String,
        var hitType: String = "event",
        var category: String = "protection",
        var feature: String = "life_cycle",
        var engagementInteractive: Int = 1,
        var screenName: String,
        var result: String = "success",
        var reason: String = "",
        var thirtpartyapp: String = "",
        var trigger: String = "manual"
) {

    /**
     * Insert the params in the [SendAnalyticsEvent] and publish to notify the subscribers.
     */
    fun publish() {
        val hashMap: java.util.HashMap<String, Any> = java.util.HashMap<String, Any>()
        // eventId is written under event, hit_action and hit_event_id, so those three always carry
        // the same value.
        hashMap["event"] = eventId
        hashMap["hit_action"] = eventId
        hashMap["hit_type"] = hitType
        hashMap["hit_event_id"] = eventId
        hashMap["hit_category_0"] = category
        hashMap["hit_feature"] = feature
        hashMap["hit_engagement_interactive"] = engagementInteractive
        hashMap["hit_screen"] = screenName
        hashMap["hit_trigger"] = trigger
        // result, reason and thirtpartyapp fill labels 0, 1 and 2. reason and thirtpartyapp
        // default to empty strings.
        hashMap["hit_label_0"] = result
        hashMap["hit_label_1"] = reason
        hashMap["hit_label_2"] = thirtpartyapp
        // A new map is built on each publish, so changing a var field affects only later
        // publishes.
        SendAnalyticsEvent(hashMap).publish()
    }
}
