/*
 * Builds a flat map of card-action analytics attributes and passes it to SendAnalyticsEvent in a
 * single publish call. The constructor properties are mutable, so a caller can change them before
 * publishing. Each publish reads their current values into a new map.
 */
package com.zenrivio.creditmonitoring.analytics

import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import java.util.HashMap

class CMCardActionAnalytics(
    var screenName: String,
    var feature: String,
    var category: String,
    var trigger: String = "manual",
    var screenType: String = "dashboard",
    var screenDetails: String = "",
    var screenFlow: String = "dashboard",
    var screenOrCard: String = "",
    var engagementInteractive: Int = 1,
    var event_id: String = "pps_card_action",
    var cardTag: String
) {

    /**
     * event_id fills three keys (event, hit_event_id and hit_action), so changing it renames the
     * event in all three places.
     */
    fun publish() {
        val attributesValue: MutableMap<String, Any?> = HashMap()
        with(attributesValue) {
            put("event", event_id)
            put("hit_type", "event")
            put("hit_event_id", event_id)
            put("hit_feature", feature)
            put("hit_category_0", category)
            put("hit_category_1", "na")
            put("hit_trigger", trigger)
            put("hit_engagement_interactive", engagementInteractive)
            put("hit_screen", screenName)
            put("hit_label_0", "success")
            put("hit_label_3", screenType)
            // This value is read when publish runs, not when the object is built.
            put("hit_label_4", AnalyticsUtil.getScreenLoadTime())
            // A blank optional label is left out rather than sent as an empty string. screenFlow
            // defaults to "dashboard", so hit_label_8 is present unless a caller blanks it.
            // screenDetails and screenOrCard default to empty, so their labels are absent by
            // default.
            if (screenDetails.isNotBlank()) {
                put("hit_label_6", screenDetails)
            }
            if (screenFlow.isNotBlank()) {
                put("hit_label_8", screenFlow)
            }

            if (screenOrCard.isNotBlank()) put("hit_label_5", screenOrCard)

            // hit_label_9 is a fixed value that does not come from any constructor argument.
            put(
                "hit_label_9",
                "unlocked"
            )
            put("hit_action", event_id)
            put("hit_label_7", cardTag)

        }
        SendAnalyticsEvent(attributesValue).publish()
    }
}
