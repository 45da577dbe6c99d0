/*
 * Publishes an onboarding enrollment analytics event through SendAnalyticsEvent and carries the
 * email id under hit_hash_1. Every field except hitEventId and emailId has a default, and publish
 * builds a new map from the current property values on each call.
 */
package com.android.mcafee.identity.analytics

import com.android.mcafee.identity.utils.AnalyticsTriggerConstants
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

/**
 * Analytics event that carries an email id
 */
class EmailAnalyticsEvents(
    var hitEventId: String,
    var hitType: String = "event",
    var feature: String = "life_cycle",
    var category: String = "onboarding",
    var trigger: String = "enrollment",
    var engagementInteractive: Int = 1,
    var hitLabel0 : String = "success",
    var emailId : String,
    var screenName : String = AnalyticsTriggerConstants.HIT_TRIGGER_SCREEN_NAME,
    var hitLabel1: String = "null",
    var hitLabel2 : String = "null") {

    fun publish() {
        val analyticsMap = HashMap<String, Any>()
        analyticsMap["event"] = hitEventId
        analyticsMap["hit_type"] = hitType
        analyticsMap["hit_category_0"] = category
        analyticsMap["hit_feature"] = feature
        analyticsMap["hit_action"] = hitEventId
        analyticsMap["hit_trigger"] = trigger
        analyticsMap["hit_screen"] = screenName
        analyticsMap["hit_engagement_interactive"] = engagementInteractive
        analyticsMap["hit_event_id"] = hitEventId
        analyticsMap["hit_label_0"] = hitLabel0
        // Labels 1 and 2 default to the literal text "null" rather than a null value, so both keys
        // are always present in the map.
        analyticsMap["hit_label_1"] = hitLabel1
        analyticsMap["hit_label_2"] = hitLabel2
        // emailId is put into the map unchanged.
        analyticsMap["hit_hash_1"] = emailId

        SendAnalyticsEvent(analyticsMap).publish()
    }
}
