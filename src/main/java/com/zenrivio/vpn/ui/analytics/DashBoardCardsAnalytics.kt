/*
 * Sends one card analytics hit for a dashboard screen through CardEvent. publish gathers the
 * constructor values into a hit_* map, adds the current screen load time from AnalyticsUtil, logs
 * the map at debug level and then publishes it.
 */
package com.zenrivio.vpn.ui.analytics

import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.CardEvent
import com.zenrivio.android.debug.McLog

class DashBoardCardsAnalytics(var screenName:String,
                              var feature:String= "id_protection",
                              var category:String="protection",
                              var trigger: String = "manual",
                              var engagementInteractive: Int = 1,
                              var result:String = "success",
                              var screenType: String = "dashboard",
                              var screenDetails:String = "",
                              var screenFlow:String ="",
                              var screenOrCard:String ="") {

    fun publish(){

        val hashMap = HashMap<String, Any>()
        hashMap["hit_feature"] = feature
        hashMap["hit_category_0"] = category
        hashMap["hit_trigger"] = trigger
        hashMap["hit_engagement_interactive"] = engagementInteractive
        hashMap["hit_screen"] = screenName
        hashMap["hit_label_0"] = result
        hashMap["hit_label_3"] = screenType
        // This is read when publish runs, not when the object is built, so it reflects whatever
        // AnalyticsUtil holds at send time.
        hashMap["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        // The three optional labels are left out of the map when blank, which covers their empty
        // defaults and whitespace-only text. A caller includes one only by passing real text.
        if(!screenDetails.isBlank()){
            hashMap["hit_label_6"] = screenDetails
        }
        if(!screenFlow.isBlank()){
            hashMap["hit_label_8"] = screenFlow
        }
        if(!screenOrCard.isBlank()){
            hashMap["hit_label_5"] = screenOrCard
        }
        McLog.d("Analytics","DashBoardCard" + hashMap.toString())
        CardEvent(hashMap).publish()
    }
}
