/*
 * Builds a screen-view analytics map from the current property values and publishes it on the
 * event bus as a ScreenEvent. The defaults describe a network_scan protection details screen, so
 * callers must supply screenName and then call publish.
 */
package com.zenrivio.safewifi.ui.analytics

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent

class WifiScreenAnalytics(
    var feature: String = "network_scan",
    var category: String = "protection",
    var trigger: String = "",
    var engagementInteractive: Int = 1,
    var screenName: String,
    var result: String = "success",
    var screenType: String = "details",
    var screenDetails: String = "",
    var screenCard: String = "Screen",
    var screenFlow: String = ""
) {
    // Falls back to the globally tracked trigger, then to "notification"
    private fun resolveTrigger(trigger: String): String {
        // Example: trigger "" with a global trigger of "settings" yields "settings", while both
        // blank yields "notification".
        return trigger.ifBlank {
            AnalyticsUtil.trigger.ifBlank {
                "notification"
            }
        }
    }

    fun publish() {
        // hit_label_4 takes AnalyticsUtil.screenLoadTime as it stands at publish time, not when
        // the object was built.
        val data = hashMapOf<String, Any>(
            "hit_feature" to feature,
            "hit_category_0" to category,
            "hit_trigger" to resolveTrigger(trigger),
            "hit_engagement_interactive" to engagementInteractive,
            "hit_screen" to screenName,
            "hit_label_3" to screenType,
            "hit_label_4" to AnalyticsUtil.screenLoadTime,
            "hit_label_5" to screenCard
        )

        // Unlike the fixed keys above, these three labels are left out when blank, so setting
        // result to "" drops hit_label_0.
        if (result.isNotBlank()) {
            data["hit_label_0"] = result
        }

        if (screenDetails.isNotBlank()) {
            data["hit_label_6"] = screenDetails
        }

        if (screenFlow.isNotBlank()) {
            data["hit_label_8"] = screenFlow
        }

        Command.publish(ScreenEvent(data))
    }

}
