/*
 * Publishes one card-action analytics hit. The constructor values are copied into a map of hit_*
 * keys along with fixed markers, and that map is handed to SendAnalyticsEvent each time publish is
 * called.
 */
package com.zenrivio.android.analytics.common

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

class CardActionAnalytics(var screenName: String
                          , var feature :String
                          ,var category:String
                          ,var trigger:String = "manual"
                          , var screenType:String="dashboard"
                          , var screenDetails:String=""
                          , var screenFlow:String="dashboard"
                          ,var screenOrCard:String=""
                          , var engagementInteractive:Int=1
                          , var event_id:String = "pps_card_action"
                          ,var cardTag:String = feature
                          , var hitLabel2:String=""){
     fun publish(){
         // A new map is built on each call, so changing a property between calls affects only
         // later hits.
         val params: MutableMap<String, Any> = HashMap()

         params["event"] = event_id
         params["hit_type"] = "event"
         params["hit_event_id"] = event_id
         params["hit_feature"] = feature
         params["hit_category_0"] = category
         params["hit_category_1"] = "na"
         params["hit_trigger"] = trigger
         params["hit_engagement_interactive"] = engagementInteractive
         params["hit_screen"] = screenName
         params["hit_label_0"] = "success"
         params["hit_label_3"] = screenType
         params["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
         // Optional labels are written only when not blank, so a value of spaces such as " "
         // leaves the key out rather than sending it.
         if(screenDetails.isNotBlank())
            params["hit_label_6"] = screenDetails
         if(screenFlow.isNotBlank())
            params["hit_label_8"] = screenFlow
         if(screenOrCard.isNotBlank())
            params["hit_label_5"] = screenOrCard
         params["hit_label_9"] = "unlocked"
         params["hit_action"] = event_id

         if(hitLabel2.isNotBlank())
             params["hit_label_2"] = hitLabel2
         // This label is always set because cardTag defaults to feature: with feature "scan" and
         // no cardTag given, the hit carries hit_label_7 = "scan".
         params["hit_label_7"] = cardTag
         SendAnalyticsEvent(params).publish()
     }

}
