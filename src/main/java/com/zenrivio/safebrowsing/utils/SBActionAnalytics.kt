/*
 * Turns one SB action into a flat key/value map and publishes it as a SendAnalyticsEvent. eventId
 * fills the event, hit_event_id and hit_action keys, and hitStatus becomes hit_label_0.
 */
package com.zenrivio.safebrowsing.utils

import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import java.util.HashMap

/*
Send the analytics event
 */

    class SBActionAnalytics(
            val eventId: String,
            val screenName: String,
            var trigger: String,
            val interactive: String = "1",
            val hitStatus: String,
            val failureReason: String = "",
            val hitType: String = "event",
            val feature: String = "web_protection",
            val category: String = "protection",
            val hitCategory1: String = "",
            val status: String = "new"
    ) {
        fun publish() {
            // A fresh map is built on each call, so trigger, the only var, can be changed between
            // publishes.
            val data: MutableMap<String, Any> = HashMap()
            data["event"] = eventId
            data["hit_event_id"] = eventId
            data["hit_action"] = eventId
            data["hit_screen"] = screenName
            data["hit_trigger"] = trigger
            data["hit_engagement_interactive"] = interactive
            data["hit_label_0"] = hitStatus

            // Blank means empty or whitespace only. With the default "" the hit_label_1 key is
            // left out, and hit_category_1 works the same way.
            if(failureReason.isNotBlank())
                data["hit_label_1"] = failureReason

            data["hit_type"] = hitType
            data["hit_feature"] = feature
            data["hit_category_0"] = category
            if(hitCategory1.isNotBlank())
                data["hit_category_1"] = hitCategory1

            // Always sent, as "new" unless status is given.
            data["hit_label_2"] = status

            SendAnalyticsEvent(data).publish()
        }
    }
