/*
 * Records a user action on the battery-permission prompt as a SendAnalyticsEvent, building a new
 * key/value map on each publish call. The feature, category, trigger and result keys are constants
 * sent on every call. isCard decides whether card-specific labels are added or only an empty
 * hit_label_1 is sent.
 */
package com.android.mcafee.analytics

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.SendAnalyticsEvent

@StabilityInferred(parameters = 0)
class NSBatteryPermissionActionAnalytics (
    var eventId: String = "pps_battery_permission_granted",
    var screenName: String,
    var userSelection: String,
    var isCard: Boolean = false,
    var cardType: String = "",
    var cardDetails: String = "",
    var cardFlow: String = ""




        ) {

        fun publish() {
                val data = HashMap<String, Any?>()
                // eventId fills event, hit_event_id and hit_action alike, so changing it renames
                // all three keys together.
                data["event"] = eventId
                data["hit_type"] = "event"
                data["hit_event_id"] = eventId
                data["hit_feature"] = "security"
                data["hit_category_0"] = "protection"
                data["hit_action"] = eventId
                data["hit_trigger"] = "manual"
                data["hit_screen"] = screenName
                data["hit_engagement_interactive"] = 1


                data["hit_label_0"] = "success"
                data["hit_label_2"] = userSelection

                // On the card path, a blank cardType, cardDetails or cardFlow leaves its label out
                // of the map rather than sending an empty string; for example, the default
                // cardFlow "" means no hit_label_8 key at all.
                if (isCard) {
                        if(cardType.isNotBlank()){
                                data["hit_label_3"] = cardType
                        }
                        data["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
                        data["hit_label_5"] = "card"

                        if(cardDetails.isNotBlank()){
                                data["hit_label_6"] = cardDetails
                        }

                        if(cardFlow.isNotBlank()){
                                data["hit_label_8"] = cardFlow
                        }
                        data["hit_category_1"] = "na"
                        data["hit_label_9"] = "unlocked"
                } else {
                        data["hit_label_1"] = ""
                }

                Command.publish(SendAnalyticsEvent(data))
        }

}
