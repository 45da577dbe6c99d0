/*
 * Turns one phone-number step into an analytics map and publishes it on the event bus as a
 * SendAnalyticsEvent. Required fields are always written. Optional labels are added only when
 * their strings are not blank, so missing data drops the key rather than sending an empty value.
 * The event id "pps_phone_verification_start" changes which values go into labels 3 and 4.
 */
package com.android.mcafee.activation.phonenumberverification.analytics

import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

class PhoneNumberActionAnalytics(
    var eventId: String,
    var action: String,
    var eventType: String = "event",
    var feature: String = "life_cycle",
    var category: String = "onboarding",
    var trigger: String,
    var engagementInteractive: Int = 1,
    var screenName: String,
    var result: String = "success",
    var reason: String,
    var details: String,
    var autoFetchResult: String, // used for event -> pps_phone_verification_start
    var previousScreenName: String,
    var phoneNumber: String
) {
    fun publish() {

        val list: HashMap<String, Any> = hashMapOf("event" to eventId)
        list.put("hit_type", eventType)
        list.put("hit_event_id", eventId)
        list.put("hit_feature", feature)
        list.put("hit_category_0", category)
        list.put("hit_action", action)
        list.put("hit_trigger", trigger)
        list.put("hit_engagement_interactive", engagementInteractive)
        list.put("hit_screen", screenName)
        list.put("hit_label_0", result)

        if (reason.isNotBlank()) {
            list["hit_label_1"] = reason
        }

        if (details.isNotBlank()) {
            list["hit_label_2"] = details
        }

        // For the start event, label 3 takes autoFetchResult even when it is blank, and
        // previousScreenName moves to label 4. For example, a start event with previous screen
        // "intro" sends label 3 = autoFetchResult and label 4 = "intro".
        if (eventId == "pps_phone_verification_start") {
            list["hit_label_3"] = autoFetchResult
        } else if (previousScreenName.isNotBlank()) {
            list["hit_label_3"] = previousScreenName
        }

        if (eventId == "pps_phone_verification_start") {
            list["hit_label_4"] = previousScreenName
        }

        if (phoneNumber.isNotBlank()) {
            list["hit_hash_1"] = phoneNumber
        }

        Command.publish(SendAnalyticsEvent(list))
    }
}
