/*
 * Builds a flat key-value map that describes one OTP step. Each call to publish sends that map
 * once as a SendAnalyticsEvent command on the event bus. The eventId fills "hit_action",
 * "hit_event_id" and "event". The creation time is read fresh on every call, and the constructor
 * properties are mutable, so callers can change them between calls.
 */
package com.android.mcafee.activation.phonenumberverification.analytics

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.usermanagement.utils.UserMgtUtility
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

class OTPActionAnalytics(
    var eventId: String,
    var phoneNumber: String,
    var otpCode: String,
    var category: String = "authentication",
    var feature: String = "authentication",
    var sendOtpError: String,
    var result: String = "success",
    var screenName: String,
    var trigger: String,
    var transactionKey: String,
    var culture: String
) {

    fun publish() {
        val list: HashMap<String, Any> = hashMapOf(
            "hit_action" to eventId,
            "hit_category_0" to category,
            "hit_creation_time" to UserMgtUtility.getCurrentDateTime(),
            "hit_engagement_interactive" to 1,
            "hit_event_id" to eventId,
            "hit_feature" to feature,
            "hit_screen" to screenName,
            "hit_hash_2" to phoneNumber,
            "hit_label_0" to result
        )
        // Blank or whitespace-only errors are left out, so "hit_label_1" is missing from the map
        // rather than empty.
        if (sendOtpError.isNotBlank()) {
            list["hit_label_1"] = sendOtpError
        }
        list["hit_label_2"] = culture
        list["hit_label_15"] = transactionKey
        list["hit_trigger"] = trigger
        list["hit_label_4"] = "v1"
        list["event"] = eventId
        Command.publish(SendAnalyticsEvent(list))
    }
}
