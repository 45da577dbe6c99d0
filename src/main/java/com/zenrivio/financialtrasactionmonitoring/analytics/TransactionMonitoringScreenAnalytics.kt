/*
 * Assembles an analytics hit from the constructor fields, some fixed values and the current screen
 * load time, then posts it on the command bus. Only publish() reads the fields, so any change made
 * to the var properties before that call ends up in the map.
 */
package com.zenrivio.financialtrasactionmonitoring.analytics

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.CardEvent
import com.zenrivio.android.analytics.event.ScreenEvent

class TransactionMonitoringScreenAnalytics(
    var feature: String = "financial_transaction_monitoring",
    var category: String = "onboarding",
    var engagementInteractive: Int = 1,
    var screenName: String,
    var screenType: String = "education",
    var screenDetails: String = "na",
    var cardNames: String = "na",
    var screenOrCard: String = "screen"
) {

    fun publish() {
        val map = HashMap<String, Any>().apply {
            put("hit_feature", feature)
            put("hit_category_0", category)
            put("hit_category_1", "id_protection")
            put(
                "hit_engagement_interactive",
                engagementInteractive
            )
            put("hit_trigger", "manual")
            put("hit_screen", screenName)

            put("hit_label_0", "success")
            put("hit_label_3", screenType)
            // Read each time publish() runs, not when the object is constructed.
            put("hit_label_4", AnalyticsUtil.getScreenLoadTime())
            put("hit_label_5", screenOrCard)
            put("hit_label_6", screenDetails)
            put("hit_label_8", "financial_transaction_monitoring")
            put("hit_label_12", cardNames)
        }

        // This is an exact, case-sensitive match, so only "card" yields a CardEvent. The default
        // "screen", or any other value such as "Card", publishes a ScreenEvent built from the same
        // map.
        if (screenOrCard.equals("card")) {
            Command.publish(CardEvent(map))
        } else {
            Command.publish(ScreenEvent(map))
        }
    }
}
