/*
 * Sends one phone-number onboarding event via SendAnalyticsEvent. hitEventId fills event,
 * hit_action and hit_event_id alike, so one id names all three. Type, feature, category,
 * engagement flag and hitLabel0 default to fixed values.
 */
package com.android.mcafee.usermanagement.analytics

import com.zenrivio.android.analytics.event.SendAnalyticsEvent

class PhoneNumberAnalyticsEvents(
   var hitEventId : String,
   var hitType : String = "event",
   var feature : String = "life_cycle",
   var category : String = "onboarding",
   var trigger: String,
   var engagementInteractive : Int = 1,
   var hitLabel0 : String = "success",
   var phoneNumber: String,
   var screenName: String
   ){
    fun publish() {
        var hashMap= HashMap<String, Any>().apply {
            put("event", hitEventId)
            put("hit_type", hitType)
            put("hit_category_0", category)
            put("hit_feature", feature)
            put("hit_action", hitEventId)
            put("hit_trigger", trigger)
            put("hit_screen", screenName)
            put("hit_engagement_interactive", engagementInteractive)
            put("hit_event_id", hitEventId)
            put("hit_label_0", hitLabel0)
            // Unlike MyAccountActionAnalytics, this puts the phone number in even when it is
            // empty, so hit_hash_1 is always present.
            put("hit_hash_1", phoneNumber)
        }

        val sendAnalyticsEvent = SendAnalyticsEvent(hashMap)
        sendAnalyticsEvent.publish()
    }
}
