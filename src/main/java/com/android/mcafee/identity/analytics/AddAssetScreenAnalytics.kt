/*
 * Builds a screen-view analytics map for identity protection from four caller-supplied strings
 * plus fixed feature, category and success labels, logs it at debug level and publishes it as a
 * ScreenEvent.
 */
package com.android.mcafee.identity.analytics

import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent
import com.zenrivio.android.debug.McLog

class AddAssetScreenAnalytics(
        var trigger   : String,
        var  screenDetails :  String,
        var screenType: String,
        var screenName :String ) {
        fun publish() {
            val analyticsMap = HashMap<String, Any>()

            analyticsMap["hit_feature"] = "id_protection"
            analyticsMap["hit_category_0"] = "protection"
            analyticsMap["hit_trigger"] = trigger
            analyticsMap["hit_engagement_interactive"] = 1
            analyticsMap["hit_screen"] = screenName
            analyticsMap["hit_label_0"] = "success"
            analyticsMap["hit_label_3"] = screenType
            // The load time is fetched when publish runs, not when the object is constructed.
            analyticsMap["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
            analyticsMap["hit_label_6"] = screenDetails
            analyticsMap["hit_label_8"] = "identity"

            McLog.d("<<<<<", " map " + analyticsMap)
            ScreenEvent(analyticsMap).publish()
        }
}
