/*
 * Sends a subscription event tagged with tier, plan length, the current date, the platform,
 * affiliate id, user state and cohort value. It then sends a second event that carries the tier
 * and subscription type as user attributes. publishUserAttr also stores the derived subscription
 * type on appStateManager, so publish updates shared app state as well as sending two events.
 */
package com.zenrivio.billingui.analytics

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import java.text.SimpleDateFormat
import java.util.Calendar

class SubscriptionAnalyticsToMoE constructor(

    eventId: String,
    tier:String,
    length:Int,
    advancePlusPlanCohortValue:String,
    affId:String,
    userState: String,
    appStateManager: AppStateManager
) {

    val eventId = eventId
    val tier:String = tier
    private val advancePlusPlanCohortValue:String = advancePlusPlanCohortValue
    val affId:String = affId
    val length:Int = length
    val userState = userState
    val appStateManager = appStateManager

    fun publish() {
        val hashMapParams = HashMap<String, Any>()
        hashMapParams.put("event", eventId)
        hashMapParams.put("hit_event_id", eventId)
        hashMapParams.put("hit_label_1", tier)
        hashMapParams.put("hit_label_2", length.toString())

        // The date comes from the device clock and default time zone at publish time, formatted as
        // a four-digit year, two-digit month and two-digit day.
        val cal = Calendar.getInstance()
        val date = cal.time
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val formattedDate = sdf.format(date)

        hashMapParams.put("hit_label_3", formattedDate)
        hashMapParams.put("hit_label_4", "Android")
        hashMapParams.put("hit_label_5", affId)
        hashMapParams.put("hit_label_6", userState)
        hashMapParams.put("hit_category_0", "")
        hashMapParams.put("hit_action", "")
        hashMapParams.put("hit_label_25", advancePlusPlanCohortValue)
        Command.publish(SendAnalyticsEvent(hashMapParams))
        publishUserAttr(tier)
    }
    fun publishUserAttr(tier: String) {
        val hashMap = HashMap<String, Any>()
        hashMap.put("userAttributeToMoE", "")
        hashMap.put("User_Tier", tier)

        var subscriptionType = "";
        // Only a length of exactly 30 counts as monthly; every other value, including 0, 31 or
        // 365, becomes yearly.
        when(length){
            30 ->
                subscriptionType = "monthly"
            else->
                subscriptionType = "yearly"
        }
        hashMap.put("Subscription_Type", subscriptionType)
        appStateManager.subscriptionType = subscriptionType
        Command.publish(SendAnalyticsEvent(hashMap))
    }
}
