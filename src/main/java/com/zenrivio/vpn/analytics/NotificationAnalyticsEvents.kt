/*
 * Builds one analytics hit from the constructor fields and publishes it. Only trigger and
 * campaignId have no defaults, so a caller who gives just those two sends a campaign-click hit in
 * the messaging feature and engagement category.
 */
package com.zenrivio.vpn.analytics

import com.zenrivio.android.analytics.event.SendAnalyticsEvent

import java.util.HashMap

class NotificationAnalyticsEvents(
        var event: String = "event",
        var hitType: String = "event",
        var hitEventId: String = "pps_campaign_clicked",
        var feature: String = "messaging",
        var category: String = "engagement",
        var trigger: String,
        var engagementInteractive :Int = 1,
        var campaignId: String,
        var hitAction: String = "pps_campaign_clicked",
        var campaignmessage: String = "",
        var screename: String = "",
        var success: String = "",
        var bandwidthcategory: String = ""
) {
    fun publish() {
        // A new map is built on every call, so changing a var field after publishing affects only
        // later publishes.
        val data = HashMap<String, Any?>()

        data["event"] = event
        data["hit_type"] = hitType
        data["hit_feature"] = feature
        data["hit_category_0"] = category
        data["hit_action"] = hitAction
        data["hit_screen"] = screename
        data["hit_trigger"] = trigger
        data["hit_engagement_interactive"] = engagementInteractive

        // Labels fill slots 0, 1, 2 and 5, and slots 3 and 4 are never set here.
        data["hit_event_id"] = hitEventId
        data["hit_label_0"] = success
        data["hit_label_1"] = campaignId
        data["hit_label_2"] = campaignmessage
        data["hit_label_5"] = bandwidthcategory
        SendAnalyticsEvent(data).publish()
    }
}
