/*
 * Publishes an onboarding scan analytics event and chooses ScreenEvent or CardEvent from
 * screenOrCard. Besides the hit_ keys, a plain "screen" key carries the separate screen property
 * on every event.
 */
package com.zenrivio.vsm.ui.analytics

import com.zenrivio.android.analytics.event.CardEvent
import com.zenrivio.android.analytics.event.ScreenEvent

class ChildOnboardingScanAnalytics (var screenName:String,
                                    var feature:String="security",
                                    var category:String="protection",
                                    var trigger:String="manual",
                                    var screenType:String="",
                                    var screenDetails:String="",
                                    var screenFlow:String="onboarding",
                                    var screenOrCard:String="screen",
                                    var screen :String="screen") {

    fun publish(){
        val map = HashMap<String, Any>()
        map["screen"] = screen
        map["hit_feature"] = feature
        map["hit_category_0"] = category
        map["hit_trigger"] = trigger
        map["hit_screen"] = screenName

        // screenType defaults to empty yet is always stored, so hit_label_3 may be an empty
        // string.
        map["hit_label_3"] = screenType
        map["hit_label_4"] =  com.android.mcafee.util.AnalyticsUtil.getScreenLoadTime()


        if(screenDetails.isNotBlank()){
            map["hit_label_6"] = screenDetails
        }
        if(screenFlow.isNotBlank()){
            map["hit_label_8"] = screenFlow
        }
        if(screenOrCard.isNotBlank()){
            map["hit_label_5"] = screenOrCard
        }
        // The event type depends only on screenOrCard, and the screen property plays no part. For
        // example, screen = "card" with the default screenOrCard still sends a ScreenEvent.
        if(screenOrCard=="screen"){
            com.android.mcafee.eventsbus.Command.publish(ScreenEvent(map))
        }else{
            com.android.mcafee.eventsbus.Command.publish(CardEvent(map))
        }
    }
}
