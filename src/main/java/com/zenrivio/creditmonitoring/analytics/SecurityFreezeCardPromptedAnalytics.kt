/*
 * Builds the security freeze "card prompted" hit and posts it as a CardEvent on the Command bus.
 * screenName, screenType, screenFlow, cardSeqId and tag must be supplied, and the rest have
 * defaults. The event id, action, result label and label 9 are fixed literals, so only the
 * properties vary between calls.
 */
package com.zenrivio.creditmonitoring.analytics

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.CardEvent
import java.util.HashMap

@StabilityInferred(parameters = 0)
class SecurityFreezeCardPromptedAnalytics(
    var screenName:String,
    var feature: String = "id_protection",
    var category:String = "engagement",
    var category1: String = "security_freeze",
    var trigger:String = "dashboard",
    var screenType:String,
    var screenDetails: String = "na",
    var screenFlow: String,
    var screenOrCard: String = "card",
    var engagementInteractive: Int = 1,
    var cardSeqId:String,
    var tag:String
    ) {
    /**
     * Publishes the card prompted event; screen details and flow are only sent when not blank.
     */
    fun publish() {

        val eventMap = HashMap<String, Any>()
        // The event id and the action carry the same fixed name.
        eventMap["hit_event_id"] = "pps_card_prompted"
        eventMap["hit_action"] = "pps_card_prompted"
        eventMap["hit_feature"] = feature
        eventMap["hit_category_0"] = category
        eventMap["hit_category_1"] = category1
        eventMap["hit_trigger"] = trigger
        eventMap["hit_engagement_interactive"] = engagementInteractive
        eventMap["hit_screen"] = screenName
        eventMap["hit_label_0"] = "success"
        // cardSeqId and tag are sent as given, even when blank, unlike screenDetails and
        // screenFlow.
        eventMap["hit_label_2"] = cardSeqId
        eventMap["hit_label_3"] = screenType
        eventMap["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        // screenOrCard only fills a label, and the event class is CardEvent whatever its value.
        eventMap["hit_label_5"] = screenOrCard
        if (screenDetails.isNotBlank()) {
            eventMap["hit_label_6"] = screenDetails
        }
        eventMap["hit_label_7"] = tag
        // screenFlow has no default, so a caller passing an empty string suppresses hit_label_8.
        if (screenFlow.isNotBlank()) {
            eventMap["hit_label_8"] = screenFlow
        }
        // No property can change this label, which is always "unlocked".
        eventMap["hit_label_9"] = "unlocked"
        Command.publish(CardEvent(eventMap))

    }

}
