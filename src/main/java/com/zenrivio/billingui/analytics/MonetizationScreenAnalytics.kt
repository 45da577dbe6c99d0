/*
 * Builds a map of screen-view parameters from the constructor values and sends it on the event bus
 * as either a card event or a screen event. A caller must supply trigger, screenName and
 * screenCategory, may override the other defaults, then calls publish. The load time is read from
 * AnalyticsUtil when publish runs, not when the object is built.
 */
package com.zenrivio.billingui.analytics

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.CardEvent
import com.zenrivio.android.analytics.event.ScreenEvent

class MonetizationScreenAnalytics(

    var feature:String = "subscription",
    var category:String = "purchase",
    var trigger:String,
    var engagementInteractive:Int = 1,
    var screenName:String,
    var result: String = "success",
    var screenType:String="details",
    var screenDetails: String="",
    var screenFlow: String="monetization",
    var screenCategory: String
) {

    fun publish() {
        // LinkedHashMap keeps the keys in the order they are added below, so the event receives
        // them in that order.
        val hashMapParams = LinkedHashMap<String,Any>()

        hashMapParams.put("hit_feature", feature)
        hashMapParams.put("hit_category_0", category)
        hashMapParams.put("hit_trigger", trigger)
        hashMapParams.put("hit_engagement_interactive", engagementInteractive)
        hashMapParams.put("hit_screen", screenName)
        hashMapParams.put("hit_label_0", result)
        hashMapParams.put("hit_label_3", screenType)
        hashMapParams.put("hit_label_4", AnalyticsUtil.screenLoadTime)
        hashMapParams.put("hit_label_5",screenCategory)

        // Blank details and flow are left out instead of being sent empty; with the default
        // screenDetails of "" no hit_label_6 key is present.
        if (screenDetails.isNotBlank()) {
            hashMapParams.put("hit_label_6", screenDetails)
        }

        if(screenFlow.isNotBlank()) {
            hashMapParams.put("hit_label_8", screenFlow)
        }
        // Only the exact, case-sensitive value "card" selects CardEvent; any other category,
        // including "Card", is published as a ScreenEvent.
        if (screenCategory == "card"){
            Command.publish(CardEvent(hashMapParams))
        }
        else{
            Command.publish(ScreenEvent(hashMapParams))
        }
    }
}
