/*
 * Sends the plan comparison screen view. publish turns its two flags into fixed arguments and
 * passes them to the private sendScreenEvent, which builds the map and hands a ScreenEvent to
 * Command.publish. The class holds no state, so each publish call is independent of the others.
 */
package com.android.mcafee.analytics

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent
import com.zenrivio.android.debug.McLog

@StabilityInferred(parameters = 0)
class NSPlanComparisonScreenAnalytics {

    /**
     * The required keys are always set. Labels 5 to 8 are added only when their argument is
     * non-blank, so the default empty strings leave those keys out rather than sending "".
     */
    private fun sendScreenEvent(
        screenName: String,
        feature: String,
        category: String,
        trigger: String,
        screenType: String,
        screenDetails: String = "",
        screenFlow: String,
        screenOrCard: String = "",
        engagementInteractive: Int = 1,
        cardTag: String = ""

    ) {
        // Any Exception thrown while building or publishing is caught and logged at debug level
        // and is not passed on to the caller, so a failed event is silently dropped.
        try {
            val screenMap = HashMap<String, Any?>()
            screenMap["hit_feature"] = feature
            screenMap["hit_category_0"] = category
            screenMap["hit_trigger"] = trigger
            screenMap["hit_engagement_interactive"] = engagementInteractive
            screenMap["hit_screen"] = screenName
            screenMap["hit_label_0"] = "success"
            screenMap["hit_label_3"] = screenType
            screenMap["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()

            if (screenDetails.isNotBlank()) {
                screenMap["hit_label_6"] = screenDetails
            }

            if(cardTag.isNotBlank()){
                screenMap["hit_label_7"] = cardTag
            }

            if (screenFlow.isNotBlank()) {
                screenMap["hit_label_8"] = screenFlow
            }

            if(screenOrCard.isNotBlank()){
                screenMap["hit_label_5"] = screenOrCard
            }


            Command.publish(ScreenEvent(screenMap))
        } catch (ex: Exception) {
           McLog.d("PlanComparisonAnalytics","Error sending screen analytics")
        }
    }

    fun publish(
        isAdvancePlusPlanAvailable: Boolean,
        isPreviousScreenNameRequired: Boolean

    ) {
        // Example: with isAdvancePlusPlanAvailable true and isPreviousScreenNameRequired false,
        // hit_label_6 becomes "plan_comparison_get_protection_plus" and hit_label_7 is left out,
        // because the empty cardTag fails the isNotBlank check.
        sendScreenEvent(
            screenName = "plan_comparison_get_total_protection",
            feature = "subscription",
            category = "purchase",
            trigger = "auto",
            screenType = "detail",
            screenDetails = if (isAdvancePlusPlanAvailable) "plan_comparison_get_protection_plus" else "plan_comparison_get_total_protection",
            screenFlow = "monetization",
            screenOrCard = "screen",
            cardTag = if(isPreviousScreenNameRequired) "loader_2" else ""
        )
    }
}
