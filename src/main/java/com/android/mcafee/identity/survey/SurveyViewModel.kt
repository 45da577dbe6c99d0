/*
 * Turns survey interactions into analytics events published on the Command bus. Each event carries
 * fixed engagement fields, and the rating and message are added only when they apply.
 */
package com.android.mcafee.identity.survey

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

import javax.inject.Inject

class SurveyViewModel @Inject constructor(
    application: Application,
    private val appStateManager: AppStateManager
) : AndroidViewModel(application) {

    fun sendEvent(eventId: String, rating: String, message: String) {
        val extras: MutableMap<String, Any?> = HashMap()
        extras["event"] = eventId
        // The same event id fills the event, hit_event_id and hit_action keys.
        extras["hit_event_id"] = eventId
        extras["hit_feature"] = "life_cycle"
        extras["hit_category_0"] = "engagement"
        extras["hit_action"] = eventId
        extras["hit_trigger"] = "manual"
        extras["hit_engagement_interactive"] = 1
        // An empty rating, as sent for prompt and skip, leaves hit_label_7 out entirely rather
        // than storing an empty value.
        if (rating.isNotEmpty()) {
            extras["hit_label_7"] = rating
        }
        // Only completed surveys carry the message, even when it is empty, so a skip event never
        // sets hit_label_8.
        if (eventId == PPS_SURVEY_COMPLETED) {
            extras["hit_label_8"] = message
        }
        Command.publish(SendAnalyticsEvent(extras))
    }

    companion object {
        const val PPS_SURVEY_PROMPTED = "pps_survey_prompted"
        const val PPS_SURVEY_COMPLETED = "pps_survey_complete"
        const val PPS_SURVEY_SKIP = "pps_survey_skip"
    }
}
