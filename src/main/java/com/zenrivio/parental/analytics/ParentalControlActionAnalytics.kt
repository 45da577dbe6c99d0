/*
 * Turns one user action into an analytics hit. Its fields are written into a fixed set of
 * attribute keys and published as a SendAnalyticsEvent through Command. Defaults describe a
 * manual, interactive, successful security/protection event, so callers usually supply only
 * eventId and screenName.
 */
package com.zenrivio.parental.analytics

import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

class ParentalControlActionAnalytics(
    var eventId: String,
    var eventType: String = "event",
    var feature: String = "security",
    var category: String = "protection",
    var trigger: String = "manual",
    var engagementInteractive: Int = 1,
    var screenName: String,
    var result: String = "success",
    var reason: String = "",
    var hitLabel2: String = "",
    var hitLabel3: String = "",
    var hitLabel4: String = "",
    var hitLabel5: String = "",
    var hitLabel6: String = "") {

    fun publish() {
        val attributes = HashMap<String, Any>()
        // eventId fills three keys: event, hit_event_id and hit_action.
        attributes["event"] = eventId
        attributes["hit_type"] = eventType
        attributes["hit_event_id"] = eventId
        attributes["hit_feature"] = feature
        attributes["hit_category_0"] = category
        attributes["hit_action"] = eventId
        attributes["hit_trigger"] = trigger
        attributes["hit_engagement_interactive"] = engagementInteractive
        attributes["hit_screen"] = screenName
        attributes["hit_label_0"] = result
        // hit_label_1 is sent only when reason has visible text, while labels 2 to 6 are always
        // sent, as empty strings by default.
        if (reason.isNotBlank()) {
            attributes["hit_label_1"] = reason
        }
        attributes["hit_label_2"] = hitLabel2
        attributes["hit_label_3"] = hitLabel3
        attributes["hit_label_4"] = hitLabel4
        attributes["hit_label_5"] = hitLabel5
        attributes["hit_label_6"] = hitLabel6

        Command.publish(SendAnalyticsEvent(attributes))
    }
}
