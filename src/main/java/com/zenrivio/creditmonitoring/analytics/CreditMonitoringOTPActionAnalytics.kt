/*
 * Builds one analytics payload for the phone-number OTP verification step of credit monitoring and
 * hands it to SendAnalyticsEvent. Callers set the mutable properties and then call publish, which
 * copies their current values into a new map on each call. The eventId fills hit_action,
 * hit_event_id and event alike, while the screen, feature, categories and trigger are fixed text.
 */
package com.zenrivio.creditmonitoring.analytics

import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.creditmonitoring.util.CMDateUtility

class CreditMonitoringOTPActionAnalytics(
    var eventId: String,
    var phoneNumber: String,
    var otpCode: String,
    var sendOtpResultDetails: String,
    var result: String,
    var transactionKey: String,
    var culture: String
) {
    fun publish(){
        val dataMap = HashMap<String, Any>()
        dataMap["hit_action"] = eventId
        dataMap["hit_category_0"] = "authentication"
        dataMap["hit_category_1"] = "credit_monitoring"
        dataMap["hit_creation_time"] = CMDateUtility.getCurrentDateTime()
        dataMap["hit_engagement_interactive"] = 1
        dataMap["hit_event_id"] = eventId
        dataMap["hit_feature"] = "authentication"
        dataMap["hit_screen"] = "credit_monitoring_verify_phone_number_otp"
        dataMap["hit_trigger"] = "credit_onboarding"

        // An empty phone number leaves hit_hash_2 out of the map entirely instead of sending an
        // empty value.
        if (phoneNumber.isNotEmpty())
            dataMap["hit_hash_2"] = phoneNumber

        dataMap["hit_label_0"] = result
        dataMap["hit_label_1"] = sendOtpResultDetails

        // Culture is only reported when the OTP was generated
        if (eventId == "pps_otp_generated"){
            dataMap["hit_label_2"] = culture
        }
        // Label 4 is always the fixed text v1, whatever the caller passes.
        dataMap["hit_label_4"] = "v1"
        dataMap["hit_label_15"] = transactionKey
        dataMap["event"] = eventId
        SendAnalyticsEvent(dataMap).publish()
    }
}
