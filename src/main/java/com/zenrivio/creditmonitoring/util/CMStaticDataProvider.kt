/*
 * Builds the JSON string for a credit monitoring bottom-sheet carousel. Four string arrays are
 * read from resources: titles, descriptions, CTA texts and icon names. They are packed into
 * BottomSheetWithCarouselView.Data together with a navigation target, a list of tooltip analytics
 * events and the caller's trigger. Gson then serializes that object to a string.
 */
package com.zenrivio.creditmonitoring.util

import android.content.Context
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ui.BottomSheetWithCarouselView
import com.google.gson.Gson
import com.zenrivio.creditmonitoring.ui.R

object CMStaticDataProvider{
    fun getCarousalViewData(context: Context,trigger : String): String {

        // The four arrays are read on their own and passed as separate lists, with no check that
        // their lengths match.
        val title = context.resources.getStringArray(R.array.cm_info_titles).asList()
        val desc = context.resources.getStringArray(R.array.cm_info_descs).asList()
        val ctaText = context.resources.getStringArray(R.array.cm_info_ctaText).asList()
        val iconIds = context.resources.getStringArray(R.array.cm_info_icons).asList()

        val data =BottomSheetWithCarouselView.Data(
            title,
            desc,
            iconIds,
            ctaText,
            true,
            NavigationUri.CREDIT_MONITOR_DECISION_FRAGMENT.toString(),
            buildTooltipEvents(),
           trigger)
        return Gson().toJson(data).also { jsonData->
            return jsonData
        }
    }

    /**
     * Builds one event map per tooltip in a fixed order from credit_tooltip_1 to credit_tooltip_4,
     * so the list always has four entries.
     */
    private fun buildTooltipEvents(): List<MutableMap<String, Any>>? {
        val list = mutableListOf<MutableMap<String, Any>>()
        list.add(buildAnalyticsEvent("credit_tooltip_1", "credit_tooltip_1_why_monitor_my_credit"))
        list.add(buildAnalyticsEvent("credit_tooltip_2", "credit_tooltip_2_what_impacts_my_score"))
        list.add(buildAnalyticsEvent("credit_tooltip_3", "credit_tooltip_3_freeze_and_lock_credit"))
        list.add(buildAnalyticsEvent("credit_tooltip_4", "credit_tooltip_4_how_do_i_set_up"))
        return list
    }

    /**
     * Every event shares the same feature, category, trigger and label values. Only hit_screen and
     * hit_label_6 vary, and they take the two arguments.
     */
    private fun buildAnalyticsEvent(
        screenName : String,
        screenDetails : String
    ) :MutableMap<String, Any>{
        val map = HashMap<String, Any>()
        map["hit_feature"] = "id_protection"
        map["hit_category_0"] = "protection"
        map["hit_category_1"] = "credit_monitoring"
        map["hit_trigger"] = "manual"
        // This value is the Int 1 rather than a string, which is why the map's value type is Any
        // and why Gson writes it as a number.
        map["hit_engagement_interactive"] = 1
        map["hit_screen"] = screenName
        map["hit_label_0"] = "success"
        map["hit_label_3"] = "education"
        map["hit_label_6"] =screenDetails
        map["hit_label_8"] ="credit_enrollment"
        return map
    }
}
