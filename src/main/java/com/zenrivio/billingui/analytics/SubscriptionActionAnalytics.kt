/*
 * Collects the details of one subscription action into a parameter map and sends it on the event
 * bus as a SendAnalyticsEvent. The event id is written under three keys: event, hit_event_id and
 * hit_action. Tier, billing cycle and price are added only when they are non-empty, and the
 * failure reason only when the result is not "success". Callers build the object with every
 * required field and then call publish.
 */
package com.zenrivio.billingui.analytics

import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

class SubscriptionActionAnalytics (var hitType:String = "event",
                                   var hitEventId:String,
                                   var feature:String = "subscription",
                                   var category:String = "onboarding",
                                   var trigger:String,
                                   var screenName:String,
                                   var engagementInteractive:Int = 1,
                                   var result: String,
                                   var resultReason: String,
                                   var thirdPartyApp: String,
                                   var purchasereason: String,
                                   var subscriptionTier: String,
                                   var billingCycle: String,
                                   var price: String,
                                   var userState: String
                                  ) {

    fun publish() {
        val hashMapParams = HashMap<String,Any>()

        hashMapParams.put("event", hitEventId)
        hashMapParams.put("hit_event_id", hitEventId)
        hashMapParams.put("hit_type", hitType)
        hashMapParams.put("hit_feature", feature)
        hashMapParams.put("hit_category_0", category)
        hashMapParams.put("hit_action", hitEventId)
        hashMapParams.put("hit_trigger", trigger)
        hashMapParams.put("hit_screen", screenName)
        hashMapParams.put("hit_engagement_interactive", engagementInteractive)
        hashMapParams.put("hit_label_0", result)

        // The comparison is exact and case-sensitive, so "Success" or "SUCCESS" count as failures
        // and add hit_label_1.
        if (!result.equals("success")) {
            hashMapParams.put("hit_label_1", resultReason)
        }

        hashMapParams.put("hit_label_2", thirdPartyApp)
        hashMapParams.put("hit_label_3", purchasereason)

        // An empty tier, cycle or price is skipped, so the event has no key for it rather than an
        // empty value.
        if (subscriptionTier.length > 0){
            hashMapParams.put("hit_label_4", subscriptionTier)
        }
        if (billingCycle.length > 0){
            hashMapParams.put("hit_label_5", billingCycle)
        }
        if (price.length > 0){
            price = price.replace(",", "_")
            price = price.replace("\u20b9", "Rs")
            hashMapParams.put("hit_label_6", price)
        }

        hashMapParams.put("hit_label_10", userState)

        Command.publish(SendAnalyticsEvent(hashMapParams))

    }
}
