/*
 * Builds a feedback survey analytics event from constructor values and sends it as one key-value
 * map. Callers create the object, may change its mutable fields, then call publish, which reads
 * each field's value at that moment.
 */
package com.android.mcafee.ui.dashboard.settings.feedback.analytics

import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

/**
 * Only hitEventId, hitAction and hitScreenName have no default, so callers must pass them;
 * unanswered questions and answers go out as empty strings.
 */
class FeedbackAnalyticsEvents(
        var hitType: String = "event",
        var hitEventId: String,
        var hitAction: String,
        var feature: String = "life_cycle",
        var category: String = "engagement",
        var trigger: String = "manual",
        var engagementInteractive: Int = 1,
        var results: String = "success",
        var hitScreenName: String,
        var surveyType: String = "feedback",
        var surveySource: String = "in_house",
        var surveylanguage: String = "en",
        var questionOne: String = "",
        var answerOne: String = "",
        var questionTwo: String = "",
        var answerTwo: String = "",
        var questionThree: String = "",
        var answerThree: String = "",
        var Label3: String = "NA")
{

    fun publish() {
        // Values are typed Any because engagementInteractive is an Int while every other value is
        // a String.
        val map = HashMap<String, Any>()
        // hitEventId is sent twice, under "event" and under "hit_event_id".
        map["event"] = hitEventId
        map["hit_type"] = hitType
        map["hit_event_id"] = hitEventId
        map["hit_feature"] = feature
        map["hit_category_0"] = category
        map["hit_action"] = hitAction
        map["hit_trigger"] = trigger
        map["hit_engagement_interactive"] = engagementInteractive
        map["hit_screen"] = hitScreenName
        map["hit_label_0"] = results
        map["hit_label_2"] = surveyType
        map["hit_label_3"] = Label3
        map["hit_label_4"] = surveySource
        // Screen load time is read from shared AnalyticsUtil state when publish runs, not stored
        // in this object.
        map["hit_label_6"] = AnalyticsUtil.screenLoadTime
        map["hit_label_9"] = surveylanguage
        map["hit_label_10"] = questionOne
        map["hit_label_11"] = answerOne
        map["hit_label_12"] = questionTwo
        map["hit_label_13"] = answerTwo
        map["hit_label_14"] = questionThree
        map["hit_label_15"] = answerThree
        SendAnalyticsEvent(map).publish()
    }

}
