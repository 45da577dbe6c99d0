/*
 * Sends screen-view analytics for the settings screen in six variants: new, expired or plain, each
 * signed in or signed out. Every public method passes a fixed set of values to the private helper.
 * The helper builds a map of hit keys and publishes it as a ScreenEvent on the Command bus. The
 * object keeps no state, so the methods can be called in any order and any number of times.
 */
package com.android.mcafee.analytics

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent
import com.zenrivio.android.debug.McLog

/**
 * Analytics object to log settings screen events
 */
@StabilityInferred(parameters = 0)
object NSSettingsScreenAnalytics {

    /**
     * Shared builder for all six variants. Trigger defaults to "manual" and engagement to 1, and
     * the three optional labels are added only when their values are not blank.
     */
    private fun sendScreenEvent(
        screenName: String,
        feature: String,
        category: String,
        trigger: String = "manual",
        screenType: String,
        screenDetails: String = "",
        screenFlow: String,
        screenOrCard: String = "",
        engagementInteractive: Int = 1
    ) {
        // Any exception from building or publishing is logged at debug level and swallowed. The
        // caller never sees the failure, and that event is simply lost.
        try {
            HashMap<String, Any>().apply {
                this["hit_feature"] = feature
                this["hit_category_0"] = category
                this["hit_trigger"] = trigger
                this["hit_engagement_interactive"] = engagementInteractive
                this["hit_screen"] = screenName
                // The result label is always "success"; no parameter can change it.
                this["hit_label_0"] = "success"
                this["hit_label_3"] = screenType
                // Screen load time is read when the event is sent, not when the screen opened.
                this["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
                // Each unbraced if guards only the next line. The default "" for screenDetails, or
                // a value such as "  ", leaves hit_label_6 out of the map entirely.
                if(screenDetails.isNotBlank())
                this["hit_label_6"] = screenDetails
                // screenFlow has no default, but a blank value still leaves out hit_label_8.
                if(screenFlow.isNotBlank())
                this["hit_label_8"] = screenFlow
                if(screenOrCard.isNotBlank())
                this["hit_label_5"] = screenOrCard
            }.also {
                // also gets the map that apply has just filled and returned, so publishing sees
                // every key.
                Command.publish(ScreenEvent(it))
            }
        } catch (e: Exception) {
            McLog.d("NSSettingsAnalytics", "Error sending screen events")
        }
    }

    /**
     * screenName is reused as screenDetails, so hit_screen and hit_label_6 both carry
     * "settings_new_signed_in". The other five methods differ only in this name.
     */
    fun postNewSignInSettings() {
        val screenName = "settings_new_signed_in"
        sendScreenEvent(
            screenName =  screenName,
            feature = "menu",
            category = "setting",
            screenType = "settings",
            screenDetails = screenName,
            screenFlow = "settings",
            screenOrCard = "screen"
        )
    }

    fun postNewSignOutSettings() {
        val screenName = "settings_new_signed_out"
        sendScreenEvent(
            screenName =  screenName,
            feature = "menu",
            category = "setting",
            screenType = "settings",
            screenDetails = screenName,
            screenFlow = "settings",
            screenOrCard = "screen"
        )
    }

    fun postExpiredSignInSettings() {
        val screenName = "settings_expired_signed_in"
        sendScreenEvent(
            screenName =  screenName,
            feature = "menu",
            category = "setting",
            screenType = "settings",
            screenDetails = screenName,
            screenFlow = "settings",
            screenOrCard = "screen"
        )
    }

    fun postExpiredSignOutSettings() {
        val screenName = "settings_expired_signed_out"
        sendScreenEvent(
            screenName =  screenName,
            feature = "menu",
            category = "setting",
            screenType = "settings",
            screenDetails = screenName,
            screenFlow = "settings",
            screenOrCard = "screen"
        )
    }

    fun postSignInSettings() {
        val screenName = "settings_signed_in"
        sendScreenEvent(
            screenName =  screenName,
            feature = "menu",
            category = "setting",
            screenType = "settings",
            screenDetails = screenName,
            screenFlow = "settings",
            screenOrCard = "screen"
        )
    }

    fun postSignOutSettings() {
        val screenName = "settings_signed_out"
        sendScreenEvent(
            screenName =  screenName,
            feature = "menu",
            category = "setting",
            screenType = "settings",
            screenDetails = screenName,
            screenFlow = "settings",
            screenOrCard = "screen"
        )
    }
}
