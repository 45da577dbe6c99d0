/*
 * Collects screen-view attributes into a map and publishes it as a ScreenEvent on the event bus.
 * Unlike the action classes, every key is always written, with no blank checks. Only screenName
 * and screenDetails have no defaults, so callers must supply them.
 */
package com.android.mcafee.activation.phonenumberverification.analytics

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent

class PhoneNumberScreenAnalytics(
    var feature: String = "phone_number_registration",
    var category: String = "onboarding",
    var trigger: String = "quick_tour",
    var screenName: String,
    var screenType: String = "details",
    var screenCategory: String = "screen",
    var screenDetails: String,
    var screenFlow: String = "onboarding",
    var result: String = "success",
    var engagementInteractive: Int = 1
) {

    fun publish() {
        val map: HashMap<String, Any> = hashMapOf()
        map.put("hit_feature", feature)
        map.put("hit_category_0", category)
        map.put("hit_trigger", trigger)
        map.put("hit_screen", screenName)
        map.put("hit_label_0", result)
        map.put("hit_engagement_interactive", engagementInteractive)
        map.put("hit_label_3", screenType)
        // The load time comes from AnalyticsUtil when publish runs, not from a constructor
        // property.
        map.put("hit_label_4", AnalyticsUtil.getScreenLoadTime())
        map.put("hit_label_5", screenCategory)
        map.put("hit_label_6", screenDetails)
        map.put("hit_label_8", screenFlow)
        Command.publish(ScreenEvent(map))
    }
}
