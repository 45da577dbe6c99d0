/*
 * Gathers screen-view analytics fields for an identity-protection details screen into a hit_*
 * keyed map and publishes it as a ScreenEvent.
 */
package com.android.mcafee.identity.analytics

import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent

/**
 * Only screenName lacks a default; the defaults set the category to protection, the trigger to
 * dws_my_account and the screen type to details.
 */
class IDPSScreenAnalytics(
    var feature:String="id_protection",
    var category:String="protection",
    var trigger:String="dws_my_account",
    var engagementInteractive: Int=1,
    var screenName:String,
    var result:String="success",
    var screenType: String="details",
    var screenDetails: String="",
    var screenFlow: String = "identity") {

    fun publish(){
        val map = HashMap<String,Any>()
        map["hit_feature"]=feature
        map["hit_category_0"]=category
        map["hit_trigger"]=trigger
        map["hit_engagement_interactive"]=engagementInteractive
        map["hit_screen"]=screenName
        map["hit_label_0"]=result
        map["hit_label_3"]=screenType
        // The load time is taken at the moment publish runs, not when the object is built.
        map["hit_label_4"]=AnalyticsUtil.getScreenLoadTime()
        map["hit_label_6"]=screenDetails
        map["hit_label_8"]=screenFlow
        ScreenEvent(map).publish()

    }

}
