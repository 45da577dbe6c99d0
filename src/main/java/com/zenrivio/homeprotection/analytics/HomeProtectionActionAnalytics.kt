/*
 * Builds one flat key-value map describing a user action in the home protection feature and
 * publishes it on the command bus as a SendAnalyticsEvent. Callers pass the event id, screen name
 * and result, let the defaults fill the rest, and call publish once per action. Each call builds a
 * fresh map.
 */
package com.zenrivio.homeprotection.analytics

import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

class HomeProtectionActionAnalytics(
        val eventId: String,
        val eventType: String = "event",
        val feature: String = "secure_home_platform",
        val category: String = "protection",
        val hitTrigger: String = "manual",
        val engagementInteractive: Int = 1,
        val hitScreenName: String,
        val result: String,
        val resultDetails: String = "",
        val label2: String = "",
        val label3: String = "",
        val label4: String = "",
        val label5: String = ""
){
    fun publish(){
        val map: HashMap<String, Any> = HashMap()
        // The same eventId is written under event, hit_event_id and hit_action.
        map["event"] = eventId
        map["hit_type"] = eventType
        map["hit_event_id"] = eventId
        map["hit_feature"] = feature
        map["hit_action"] = eventId
        map["hit_category_0"] = category
        map["hit_trigger"] = hitTrigger
        map["hit_screen"] = hitScreenName
        map["hit_engagement_interactive"] = engagementInteractive
        map["hit_label_0"] = result
        // Only a result of exactly "success" makes label 1 "success" and ignores resultDetails. A
        // result of "failure" with details "timeout" puts "timeout" there instead.
        map["hit_label_1"] = if (result == "success") {
            "success"
        } else {
            resultDetails
        }
        map["hit_label_2"] = label2
        map["hit_label_3"] = label3
        map["hit_label_4"] = label4
        map["hit_label_5"] = label5

        Command.publish(SendAnalyticsEvent(map))
    }
}
