/*
 * Sends one breach lookup analytics event per breach in the list, publishing each map through the
 * event bus; an empty list sends nothing. The passed view model supplies the protection score
 * check and the date formatting used for labels.
 */
package com.android.mcafee.identity.ui.viewmodel

import android.text.TextUtils
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.identity.utils.DWSUtility
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.dws.einstein.data.breachhistory.BreachInfo

fun List<BreachInfo>.sendBreachLookupEvent(breachDetailViewModel: BreachDetailViewModel) {
        val breachLookupEvent =
             "pps_id_breach_lookup"
        for (data in this) {
            val eventMap = HashMap<String, Any>()
            eventMap["event"] = "pps_id_protection"
            eventMap["hit_category_0"] = "protection"
            // hit_category_1 is present only when protection score is enabled, rather than sent as
            // a blank value.
            if (breachDetailViewModel.isProtectionScoreEnabled()) {
                eventMap["hit_category_1"] =
                    "protection_score"
            }
            eventMap["hit_feature"] = "id_protection"
            eventMap["hit_engagement_interactive"] = 1
            // Action and event id carry the same lookup name.
            eventMap["hit_action"] = breachLookupEvent
            eventMap["hit_trigger"] = "manual"
            eventMap["hit_event_id"] = breachLookupEvent
            eventMap["hit_screen"] =
                "breach_list"

            eventMap["hit_label_0"] =
                if ((data.breachId.isNotEmpty())) data.breachId else ""
            eventMap["hit_label_1"] = data.severity
            // The site is replaced by "unknown.com" when empty or equal, ignoring case, to
            // "unknown" or "na"; for example "NA" becomes "unknown.com".
            eventMap["hit_label_2"] = if (!TextUtils.isEmpty(data.site) && !(data.site.equals(
                    "unknown",
                    ignoreCase = true
                ) || data.site.equals("na", ignoreCase = true))
            ) data.site else "unknown.com"
            eventMap["hit_label_3"] =
                if ((data.assetPublicId.isNotEmpty())) data.assetPublicId else ""
            eventMap["hit_label_4"] = DWSUtility().getPasswordType(data.passwordType)
            eventMap["hit_label_5"] = data.passwordAvailable
            eventMap["hit_label_6"] = data.firstNameAvailable
            eventMap["hit_label_7"] = data.lastNameAvailable
            eventMap["hit_label_8"] = data.dobAvailable
            // Unlike the other availability flags, this one is added only when true, so false
            // leaves the key absent.
            if (data.address1Available) eventMap["hit_label_9"] =
                data.address1Available
            eventMap["hit_label_10"] = data.ssnAvailable
            eventMap["hit_label_11"] = data.bankAccNumberAvailable
            // Empty date strings omit labels 12 and 18 rather than being formatted.
            if (data.breachDate.isNotEmpty())
                eventMap["hit_label_12"] = breachDetailViewModel.formatDateTime(data.breachDate)
            eventMap["hit_label_13"] = data.confidence
            eventMap["hit_label_14"] = data.breachSourceId
            // Labels 15, 16 and 17 are not used
            if (data.publicDate.isNotEmpty())
                eventMap["hit_label_18"] = breachDetailViewModel.formatDateTime(data.publicDate)
            eventMap["hit_label_20"] = data.title
            Command.publish(SendAnalyticsEvent(eventMap))
        }
}
