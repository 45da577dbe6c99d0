/*
 * Builds an analytics map for a parental-controls screen or card and publishes it as a ScreenEvent
 * or CardEvent. Feature, category, trigger, screen name and screen type are always set, even when
 * blank (trigger defaults to empty). hit_label_6, hit_label_8 and hit_label_5 are added only when
 * non-blank.
 */
package com.zenrivio.vsm.ui.analytics

import com.zenrivio.android.analytics.event.CardEvent
import com.zenrivio.android.analytics.event.ScreenEvent

class ChildAppVSMScreenAnalytics (var screenName:String,
                                  var feature:String="security",
                                  var category:String="protection",
                                  var trigger:String="",
                                  var screenType:String="operating_system",
                                  var screenDetails:String="",
                                  var screenFlow:String="parental_controls",
                                  var screenOrCard:String="screen") {

    fun publish(){
        val map = HashMap<String, Any>()
        map["hit_feature"] = feature
        map["hit_category_0"] = category
        map["hit_trigger"] = trigger
        map["hit_screen"] = screenName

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
        // Only the exact value "screen" yields a ScreenEvent. Any other value, including a blank
        // one that left hit_label_5 out, yields a CardEvent; for example, "card" sends a CardEvent
        // with hit_label_5 = "card".
        if(screenOrCard=="screen"){
            com.android.mcafee.eventsbus.Command.publish(ScreenEvent(map))
        }else{
            com.android.mcafee.eventsbus.Command.publish(CardEvent(map))
        }

    }
}
