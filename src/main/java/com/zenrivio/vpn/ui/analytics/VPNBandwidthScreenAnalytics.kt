/*
 * Sends a screen analytics hit for a VPN bandwidth screen through ScreenEvent. publish copies the
 * constructor values into hit_* keys and adds the screen load time read from AnalyticsUtil when
 * publish runs.
 */
package com.zenrivio.vpn.ui.analytics

import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent

/**
 * screenName has no default but follows four defaulted parameters. Callers must therefore pass it
 * by name, or pass all four values before it.
 */
class VPNBandwidthScreenAnalytics(var feature: String = "subscription",
                                  var category: String = "vpn",
                                  var trigger: String = "manual",
                                  var engagementInteractive: Int = 1,
                                  var screenName: String,
                                  var result: String = "success",
                                  var screenType: String = "Dashboard",
                                  var screenDetails: String = "",
                                  var screenFlow: String = ""
) {

    fun publish(){
        val hashMap = HashMap<String, Any>()
        hashMap["hit_feature"] = feature
        hashMap["hit_category_0"] = category
        hashMap["hit_trigger"] = trigger
        hashMap["hit_engagement_interactive"] = engagementInteractive
        hashMap["hit_screen"] = screenName
        hashMap["hit_label_0"] = result
        hashMap["hit_label_3"] = screenType
        // Unlike screenDetails below, screenFlow is always put in the map, even when blank.
        hashMap["hit_label_8"] = screenFlow
        hashMap["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        // hit_label_6 is omitted when screenDetails is empty or whitespace, which is its default.
        if (!screenDetails.isBlank()) {
            hashMap["hit_label_6"] =  screenDetails
        }
        ScreenEvent(hashMap).publish()
    }
}
