/*
 * Handles an unsafe Wi-Fi event on an asynchronous action, and only when automatic scanning is on.
 * It picks the child or standard title and publishes the matching analytics. It then stores a
 * network signature for the celebration page and publishes both the notification and a history
 * entry. Finally it resets and restarts the repeat schedule that AttackNotificationWorker
 * continues.
 */
package com.zenrivio.safewifi.ui.action.unsafe

import android.app.Application
import com.android.mcafee.common.event.InsertNotificationEvent
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent
import com.zenrivio.android.debug.McLog
import com.zenrivio.safewifi.ui.R
import com.zenrivio.safewifi.ui.analytics.ChildAppWifiScreenAnalytics
import com.zenrivio.safewifi.ui.dagger.WiFiUiComponentProvider
import com.zenrivio.safewifi.ui.events.ShowUnsecureNotificationEvent
import com.zenrivio.safewifi.ui.utils.WifiUtils
import java.util.HashMap
import javax.inject.Inject

class UnsafeWifiDetectedAction constructor(
    application: Application,
    event: Event
) : AndroidActionASync(application, event) {

    @Inject
    lateinit var appStateManager: AppStateManager

    override fun run() {
        // The base run happens before injection and before any checks here.
        super.run()
        (application as WiFiUiComponentProvider).wifiUIComponent.inject(this)
        val isAutoScanOn: Boolean = appStateManager.autoWifiScanStatus
        // With auto scan off nothing is shown, logged to history or scheduled.
        if (isAutoScanOn.not()) {
            return
        }

        showUnsafeWifiNotification()
    }

    private fun showUnsafeWifiNotification() {

        val notificationId = application.resources.getInteger(R.integer.unsafe_wifi_ntf_id)

        val message =
            application.resources.getString(R.string.open_wifi_notification_vpn_not_available)


        // The same isChildFlow flag also picks the analytics below, so the title and the analytics
        // always match.
        val title = if (appStateManager.isChildFlow) {
            application.resources.getString(R.string.open_wifi_notification_child_title)
        } else {
            application.resources.getString(R.string.unsafe_wifi_notification_title_attack)
        }

        if (appStateManager.isChildFlow) {
            ChildAppWifiScreenAnalytics(
                screenName = "wifi_no_longer_safe",
                screenDetails = "wifi_no_longer_safe"
            ).publish()
        } else {
            publishScreenAnalytics()
        }

        // Show celebration page
        appStateManager.shouldShowUnsafeWifiCelebration = buildWifiSignature()
        Command.publish(
            ShowUnsecureNotificationEvent(
                notificationId,
                title,
                message,
                "unsafe_wifi_detected"
            )
        )
        // insert Notification into history
        val intentUrl = NavigationUri.URI_DISCONNECT_WIFI.getUri(
            "notification"
        ).toString()
        val category = "wifi"
        // This is taken separately from the timestamp inside the signature, so the two can differ
        // slightly.
        val publishTime = System.currentTimeMillis()
        // History stores the event name as event while category is "wifi".
        Command.publish(
            InsertNotificationEvent(
                notificationId = notificationId,
                title = title,
                message = message,
                event = "unsafe_wifi_detected",
                navigationUri = intentUrl,
                category = category,
                userId = "userId",
                timeStamp = publishTime
            )
        )
        McLog.d(
            TAG,
            "inserting wifi under attack ${notificationId}, ${title}, unsafe_wifi_detected"
        )
        // This uses the same id and text as the first notification, so the repeats replace or
        // match it.
        rescheduleNotification(notificationId, title, message, "unsafe_wifi_detected")
    }

    /**
     * Resetting to 1 gives each new detection a fresh budget of two repeats, even if an earlier
     * chain was part way through.
     */
    private fun rescheduleNotification(id: Int, title: String, message: String, eventName: String) {
        ScheduleUnsafeAction.resetCount()
        ScheduleUnsafeAction.scheduleForRepeatNotification(
            id,
            title,
            message,
            eventName,
            application
        )
    }

    /**
     * Joins the BSSID and the current millis with "|~|". If the connection info or BSSID is null,
     * the first part is the text "null".
     */
    private fun buildWifiSignature(): String {
        val wifiInfo = WifiUtils.getConnectionInfo(application)
        val bssid = wifiInfo?.bssid
        val currentTime = System.currentTimeMillis()
        val modifiedString = "${bssid}|~|${currentTime}"

        McLog.d("WifiScanResultViewModel", "Modified String: $modifiedString ")
        return modifiedString
    }

    /**
     * Builds a flat key map for the screen event, with hit_label_4 carrying the load time from
     * AnalyticsUtil.
     */
    private fun publishScreenAnalytics() {
        val screenEventData = HashMap<String, Any>()
        screenEventData["hit_feature"] = "network_scan"
        screenEventData["hit_category_0"] = "protection"
        screenEventData["hit_trigger"] = "notification"
        screenEventData["hit_engagement_interactive"] = 1
        screenEventData["hit_screen"] = "network_attack_notification"
        screenEventData["hit_label_0"] = "success"
        screenEventData["hit_label_3"] = "notification"
        screenEventData["hit_label_4"] = AnalyticsUtil.getScreenLoadTime()
        screenEventData["hit_label_5"] = "screen"
        screenEventData["hit_label_6"] = "network_attack_notification"
        screenEventData["hit_label_8"] = "auto_scan"

        Command.publish(ScreenEvent(screenEventData))
    }

}
