/*
 * Reports account-settings outcomes through SendAnalyticsEvent along two paths. publish sends a
 * life-cycle onboarding event built from the constructor fields, with a fixed "settings" trigger.
 * publishToMoe uses only the cohort value, under a fixed event name.
 */
package com.android.mcafee.usermanagement.analytics

import android.text.TextUtils
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

class MyAccountActionAnalytics(
    var event_id : String,
    var action : String,
    var screenName: String,
    var result: String,
    var phoneNumber: String,
    var resultDetails: String,
    private val advancePlusPlanCohortValue: String = "off"

    ){
    fun publish() {
        var hashMap= HashMap<String, Any>().apply {
            put("event", event_id)
            put("hit_feature","life_cycle")
            put("hit_category_0","onboarding")
            put("hit_action", action)
            put("hit_trigger", "settings")
            put("hit_engagement_interactive", 1)
            put("hit_screen", screenName)
            put("hit_label_0", result)
            put("hit_label_1", resultDetails)
            put("hit_label_2", resultDetails)
            // TextUtils.isEmpty is true for an empty string, so in that case hit_hash_1 is left
            // out of the map instead of being sent blank.
            if (!TextUtils.isEmpty(phoneNumber)) {
              put("hit_hash_1",phoneNumber)
            }
        }
        val sendAnalyticsEvent = SendAnalyticsEvent(hashMap)
        sendAnalyticsEvent.publish()
    }

    fun publishToMoe(){
        val hashMap= HashMap<String, Any>().apply {
            put("event", "pps_phone_validation_complete_moe")
            put("hit_event_id", "pps_phone_validation_complete_moe")
            // Category and action go out empty, and the cohort label, "off" by default, is the
            // only value that varies.
            put("hit_category_0","")
            put("hit_action", "")
            put("hit_label_25", advancePlusPlanCohortValue)
        }
        val sendAnalyticsEvent = SendAnalyticsEvent(hashMap)
        sendAnalyticsEvent.publish()
    }
}
