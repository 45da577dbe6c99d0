/*
 * Builds a flat map describing one user action in the personal data cleanup feature and hands it
 * to SendAnalyticsEvent. Callers must give the event id, action and screen name, may override any
 * default, and then call publish, which reads the field values as they are at that moment. Most
 * keys are always sent. Labels 2 and 3 depend on the event id, and labels 4 to 17 are sent only
 * when non-blank.
 */
package com.zenrivio.pdc.ui.analytics

import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.pdc.ui.utils.Utility

class PersonalDataCleanupActionAnalytics constructor(
    private var hitType: String = "event",
    var hitEventId: String,
    var hitAction: String,
    var feature: String = "personal_data_cleanup",
    var category: String = "protection",
    var trigger: String = "manual",
    var engagementInteractive: Int = 1,
    var results: String = "success",
    var hitScreenName: String,
    private var category1: String = "na",
    var result: String = "success",
    var resultDetails: String = "",
    private var hitLabel2: String = "na",
    var hitLabel3: String = "manual",
    var hitLabel4: String = "",
    var hitLabel5: String = "",
    var hitLabel6: String = "",
    var hitLabel7: String = "",
    var hitLabel8: String = "",
    var hitLabel9: String = "",
    var hitLabel10: String = "",
    var hitLabel11: String = "",
    var hitLabel12: String = "",
    var hitLabel13: String = "",
    var hitLabel14: String = "",
    var hitLabel15: String = "",
    var hitLabel16: String = "",
    var hitLabel17: String = ""
) {

    fun publish() {
        val data = HashMap<String, Any>()
        // Both "event" and "hit_event_id" carry hitEventId.
        data["event"] = hitEventId
        data["hit_type"] = hitType
        data["hit_event_id"] = hitEventId
        data["hit_feature"] = feature
        data["hit_category_0"] = category
        data["hit_category_1"] = category1
        data["hit_action"] = hitAction
        data["hit_trigger"] = trigger
        data["hit_engagement_interactive"] = engagementInteractive
        data["hit_screen"] = hitScreenName
        // hit_label_0 comes from the plural field results, while hit_label_1 below is derived from
        // result and resultDetails.
        data["hit_label_0"] = results
        // A result containing "success" (for example "partial_success") becomes "success".
        // Otherwise a non-empty resultDetails is converted by Utility.getSupportedAnalyticsString,
        // with "failure" used if that returns empty, and an empty resultDetails gives "failure".
        data["hit_label_1"] = if (result.contains("success")) "success" else if (resultDetails.isNotEmpty()) Utility.getSupportedAnalyticsString(resultDetails)
                .ifEmpty { "failure" } else "failure"

        // The enrollment-skip event leaves out labels 2 and 3 entirely, so their defaults "na" and
        // "manual" are not sent for it.
        if (hitEventId != "pps_pdc_enrollment_skip") {
            data["hit_label_2"] = hitLabel2
            data["hit_label_3"] = hitLabel3
        }
        // Blank labels, whether empty or whitespace only, are left out of the map rather than sent
        // as empty strings.
        if (hitLabel4.isNotBlank()) {
            data["hit_label_4"] = hitLabel4
        }

        if (hitLabel5.isNotBlank()) {
            data["hit_label_5"] = hitLabel5
        }
        if (hitLabel6.isNotBlank()) {
            data["hit_label_6"] = hitLabel6
        }
        if (hitLabel7.isNotBlank()) {
            data["hit_label_7"] = hitLabel7
        }
        if (hitLabel8.isNotBlank()) {
            data["hit_label_8"] = hitLabel8
        }
        if (hitLabel9.isNotBlank()) {
            data["hit_label_9"] = hitLabel9
        }
        if (hitLabel10.isNotBlank()) {
            data["hit_label_10"] = hitLabel10
        }
        if (hitLabel11.isNotBlank()) {
            data["hit_label_11"] = hitLabel11
        }
        if (hitLabel12.isNotBlank()) {
            data["hit_label_12"] = hitLabel12
        }
        if (hitLabel13.isNotBlank()) {
            data["hit_label_13"] = hitLabel13
        }

        if (hitLabel14.isNotBlank()) {
            data["hit_label_14"] = hitLabel14
        }

        if (hitLabel15.isNotBlank()) {
            data["hit_label_15"] = hitLabel15
        }

        if (hitLabel16.isNotBlank()) {
            data["hit_label_16"] = hitLabel16
        }

        if (hitLabel17.isNotBlank()) {
            data["hit_label_17"] = hitLabel17
        }
        // Each call builds a fresh map, so calling publish twice sends two events.
        SendAnalyticsEvent(data).publish()
    }
}
