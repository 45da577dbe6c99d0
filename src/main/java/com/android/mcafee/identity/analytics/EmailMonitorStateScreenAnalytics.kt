/*
 * Collects screen-view analytics fields, most with defaults, into one map keyed by hit_* names and
 * sends it as a ScreenEvent when publish is called.
 */
package com.android.mcafee.identity.analytics

import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent

/**
 * Only screenName and screenType must be supplied; every property is a var, so callers can change
 * values before publish reads them.
 */
class EmailMonitorStateScreenAnalytics(
    var feature: String = "id_protection",
    var category: String = "setting",
    var trigger: String = "manual",
    var engagementInteractive: Int = 1,
    var screenName: String,
    var result: String = "success",
    var screenType: String,
    var screenDetails: String = "",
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
        // The load time is read from AnalyticsUtil on each publish call rather than kept in a
        // property.
        map["hit_label_4"]=AnalyticsUtil.getScreenLoadTime()
        map["hit_label_6"]=screenDetails
        map["hit_label_8"]=screenFlow
        ScreenEvent(map).publish()

    }
}
