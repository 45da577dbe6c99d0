/*
 * Builds one analytics event for a Wi-Fi screen or card from its constructor values and publishes
 * it on the Command event bus, choosing the event type from screenOrCard at publish time.
 */
package com.zenrivio.safewifi.ui.analytics

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.CardEvent
import com.zenrivio.android.analytics.event.ScreenEvent

/**
 * Every field is a var and all except screenName have defaults, so callers can change values
 * between construction and publish(); each call reads the values current at that moment.
 */
class ChildAppWifiScreenAnalytics(
    var screenName: String,
    var feature: String = "security",
    var category: String = "protection",
    var trigger: String = "manual",
    var screenType: String = "operating_system",
    var screenDetails: String = "",
    var screenFlow: String = "parental_controls",
    var screenOrCard: String = "screen",
) {
    fun publish() {
        val event: MutableMap<String, Any> =  HashMap<String, Any>().apply {
            this["hit_feature"] = feature
            this["hit_category_0"] = category
            this["hit_trigger"] = trigger
            this["hit_screen"] = screenName
            this["hit_label_3"] = screenType
            this["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()

            // Blank optional values are left out of the map rather than sent empty; with the
            // default screenDetails of "", hit_label_6 is absent.
            if (screenDetails.isNotBlank()) {
                this["hit_label_6"] = screenDetails
            }
            if (screenFlow.isNotBlank()) {
                this["hit_label_8"] = screenFlow
            }
            if (screenOrCard.isNotBlank()) {
                this["hit_label_5"] = screenOrCard
            }

        }

        // Only the exact value "screen" yields a ScreenEvent; "card", any other text, or a blank
        // value (whose hit_label_5 was skipped above) goes out as a CardEvent.
        if (screenOrCard == "screen"){
            Command.publish(ScreenEvent(event))
        } else {
            Command.publish(CardEvent(event))
        }
    }

}
