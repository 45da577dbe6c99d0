/*
 * Builds and sends one A/B-test analytics hit from the constructor fields. publish maps the event
 * id, action, trigger, result and split details onto fixed hit_* keys, stamps the current UTC time
 * via formatDate, and hands the map to SendAnalyticsEvent.
 */
package com.android.mcafee.abtest.split.analytics

import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

class SplitEventAnalytics(
    var eventID: String, var hitAction: String,
    var hitTrigger: String,
    var result: String = "",
    var reason: String = "",
    var split: String = "",
    var trafficType: String = "",
    var environment: String = ""
) {

    /**
     * A new formatter is made on each call because SimpleDateFormat keeps mutable state. The zone
     * is set to UTC before formatting and "Z" is appended literally. Example: 0 gives
     * "1970-01-01T00:00:00.000Z".
     */
    fun formatDate(timestamp: Long): String {
        val dateFormatter =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ROOT)
        dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
        val date = Date(timestamp)
        return dateFormatter.format(date) + "Z"
    }

    fun publish() {
        val analyticsMap: MutableMap<String, Any> = HashMap()
        analyticsMap["event"] = eventID
        // eventID is written under both "event" and "hit_event_id".
        analyticsMap["hit_event_id"] = eventID
        analyticsMap["hit_type"] = "event"
        analyticsMap["hit_category_0"] = "AB Test"
        analyticsMap["hit_category_1"] = "m1a"
        analyticsMap["hit_action"] = hitAction
        analyticsMap["hit_trigger"] = hitTrigger
        analyticsMap["hit_result"] = result
        analyticsMap["hit_engagement_interactive"] = false

        // hit_label_0 is left out entirely when reason is empty, instead of being sent blank.
        if (reason.isNotEmpty())
            analyticsMap["hit_label_0"] = reason

        analyticsMap["hit_label_4"] = split
        analyticsMap["hit_label_5"] = trafficType
        // Stamped at publish time, not at construction.
        analyticsMap["hit_timestamp_0"] = formatDate(Date().time)
        val sendAnalyticsEvent = SendAnalyticsEvent(analyticsMap)
        sendAnalyticsEvent.publish()
    }
}
