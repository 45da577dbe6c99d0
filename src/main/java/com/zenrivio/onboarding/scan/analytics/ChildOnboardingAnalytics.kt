/*
 * Builds one analytics hit from the constructor fields and publishes it as a screen event or a
 * card event. Fixed keys are always sent, the optional labels only when non-blank, and
 * screenOrCard picks the event type.
 */
package com.zenrivio.onboarding.scan.analytics

import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.CardEvent
import com.zenrivio.android.analytics.event.ScreenEvent

class ChildOnboardingAnalytics(
    var screenName: String,
    var feature: String = "security",
    var category: String = "protection",
    var trigger: String = "manual",
    var screenType: String = "",
    var screenDetails: String = "",
    var screenFlow: String = "onboarding",
    var screenOrCard: String = "screen",
    var screen: String = "screen"
){
    fun publish(){
        val event: HashMap<String, Any?> = HashMap<String, Any?>()
        event.put("screen",screen)
        event.put("hit_feature", feature)
        event.put("hit_category_0", category)
        event.put("hit_trigger", trigger)
        event.put("hit_screen", screenName)
        event.put("hit_label_3", screenType)
        event.put("hit_label_4", AnalyticsUtil.getScreenLoadTime())
        // isBlank also treats whitespace-only text as empty, so "  " leaves hit_label_6 out of the
        // hit altogether.
        if (!screenDetails.isBlank()) {
            event.put("hit_label_6", screenDetails)
        }

        if (!screenFlow.isBlank()) {
            event.put("hit_label_8", screenFlow)
        }
        if (!screenOrCard.isBlank()) {
            event.put("hit_label_5", screenOrCard)
        }
        // Only the exact text "screen" gives a ScreenEvent; "card", or a blank value (which also
        // skips hit_label_5), falls through to CardEvent.
        if(screenOrCard == "screen"){
            ScreenEvent(event).publish()
        }else{
            CardEvent(event).publish()
        }

    }
}
