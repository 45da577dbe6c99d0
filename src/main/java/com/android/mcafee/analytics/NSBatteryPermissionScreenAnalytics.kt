/*
 * Reports that the battery-permission prompt was shown, either as a full screen or as a card,
 * using one shared map. The common keys are written first. Then isScreen chooses both the
 * hit_label_5 value and the event type: a ScreenEvent for a screen, or a CardEvent carrying extra
 * card-only keys.
 */
package com.android.mcafee.analytics

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.CardEvent
import com.zenrivio.android.analytics.event.ScreenEvent

@StabilityInferred(parameters = 0)
class NSBatteryPermissionScreenAnalytics (
    var screenName: String,
    var isScreen: Boolean,
    var type: String,
    var flow: String,
    var details: String,
    var cardTag: String = ""
) {

    fun publish() {
        val data = HashMap<String, Any?>()
        data["hit_feature"] = "security"
        data["hit_category_0"] = "protection"
        data["hit_trigger"] = "manual"
        data["hit_screen"] = screenName

        data["hit_label_0"] = "success"
        data["hit_engagement_interactive"] = 1
        data["hit_label_3"] = type
        data["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        data["hit_label_5"] = if (isScreen) "screen" else "card"
        data["hit_label_6"] = details
        data["hit_label_8"] = flow
        if (isScreen) {
            Command.publish(ScreenEvent(data))
        } else {
            // The card-only keys are added after the shared ones. hit_label_7 is set only when
            // cardTag is non-blank, so the default empty cardTag leaves it out.
            data["hit_event_id"] = "pps_card_prompted"
            data["hit_action"] = "pps_card_prompted"
            data["hit_category_1"] = "na"
            data["hit_label_9"] = "unlocked"

            if(cardTag.isNotBlank()){
                data["hit_label_7"] = cardTag
            }
            Command.publish(CardEvent(data))
        }
    }

}
