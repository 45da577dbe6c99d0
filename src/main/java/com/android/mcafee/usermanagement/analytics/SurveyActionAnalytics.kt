/*
 * Builds a survey engagement hit and posts it on the Command bus as a SendAnalyticsEvent. Each
 * publish call copies the properties into a fresh map and takes the campaign name from
 * AnalyticsUtil. For completion events it also takes a response id from AnalyticsUtil. The rating,
 * comment and language labels are added only when they carry a value.
 */
package com.android.mcafee.usermanagement.analytics

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

class SurveyActionAnalytics(
    var eventId: String,
    var eventType: String = "event",
    var feature: String = "life_cycle",
    var category: String = "engagement",
    var trigger: String = "manual",
    var engagementInteractive: Int = 1,
    var screenName: String,
    var result: String = "success",
    var surveyType: String,
    var surveySource: String,
    var responseRating: Int = 0,
    var responseComment: String,
    var responseLanguage: String
) {
    public fun publish() {

        // Post the survey analytics event
        val extras: MutableMap<String, Any> = HashMap()
        extras["event"] = eventId
        extras["hit_type"] = eventType
        extras["hit_event_id"] = eventId
        extras["hit_feature"] = feature
        extras["hit_category_0"] = category
        // hit_action repeats eventId, because there is no separate action property.
        extras["hit_action"] = eventId
        extras["hit_trigger"] = trigger
        extras["hit_engagement_interactive"] = engagementInteractive
        extras["hit_screen"] = screenName
        extras["hit_label_0"] = result
        extras["hit_label_2"] = surveyType
        extras["hit_label_3"] = AnalyticsUtil.moengageCampaignName
        extras["hit_label_4"] = surveySource

        // Only the exact id pps_survey_complete gets hit_label_5. Any other id leaves that key out
        // of the map.
        if (eventId == "pps_survey_complete") {
            extras["hit_label_5"] = AnalyticsUtil.getSurveyResponseId()
        }

        // Rating defaults to 0, so 0 is treated as no answer and left out. A blank or
        // whitespace-only comment or language is dropped the same way.
        if (responseRating != 0) extras["hit_label_7"] = responseRating
        if (responseComment.isNotBlank()) extras["hit_label_8"] = responseComment
        if (responseLanguage.isNotBlank()) extras["hit_label_9"] = responseLanguage

        Command.publish(SendAnalyticsEvent(extras))
    }
}
