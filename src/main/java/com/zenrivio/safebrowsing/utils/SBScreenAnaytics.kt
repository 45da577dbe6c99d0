/*
 * Gathers screen-load details into an attribute map and publishes them as a ScreenEvent. Most
 * properties have defaults, so only screenName and screenDetails must be given. A blank trigger
 * falls back to AnalyticsUtil.trigger, then to "notification".
 */
package com.zenrivio.safebrowsing.utils

import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent

class SBScreenAnaytics (

    var screenName: String ,
    var feature:String = "web_protection",
    var category: String= "protection",
    var trigger: String= "manual",
    var screenType: String ="details",
    var screenDetails: String,
    var screenCard: String="Screen",
    var interactive:Boolean=true,
    var hitaction:String="pps_screen_load",
    var hitStatus:String = "success",
    var screenFlow:String = "")  {

    /**
     * Example: trigger "" with AnalyticsUtil.trigger "" gives "notification". A non-blank argument
     * such as "manual" is returned unchanged.
     */
    private fun resolveTrigger(trigger: String): String {

        return if (trigger.isBlank()) {
            if (AnalyticsUtil.trigger.isBlank()) "notification" else AnalyticsUtil.trigger
        } else trigger
    }

    fun publish(){
        var attributes = HashMap<String,Any>()
        attributes.put("hit_feature", feature)
        attributes.put("hit_category_0", category)
        attributes.put("hit_trigger",resolveTrigger(trigger))
        attributes.put("hit_screen", screenName)
        attributes.put("hit_label_3", screenType)
        attributes.put("hit_label_5",screenCard)
        attributes.put("hit_label_4",AnalyticsUtil.getScreenLoadTime())
        // A blank screenDetails or screenFlow leaves its label out of the map instead of sending
        // empty text.
        if (!screenDetails.isBlank()){
            attributes.put("hit_label_6", screenDetails)
        }
        attributes.put("hit_engagement_interactive",interactive)

        attributes.put("hit_label_0", hitStatus)
        if (!screenFlow.isBlank()) {
            attributes.put("hit_label_8", screenFlow);
        }
        ScreenEvent(attributes).publish()

    }
}
