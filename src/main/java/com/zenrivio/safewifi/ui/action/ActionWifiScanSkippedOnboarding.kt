/*
 * Posts a reminder notification to scan the current Wi-Fi network after the user skipped the scan
 * during onboarding. When run, it injects its dependencies, checks that the Wi-Fi scan feature is
 * visible and Wi-Fi is on, and reads the connected network's SSID and BSSID. It notifies only
 * while the first scan is not done and the child flow is off. A per-BSSID record in the Wi-Fi
 * setup database then decides: notify the first time, or again once seven days have passed. After
 * the notification and analytics events, the record is inserted or its timestamp refreshed.
 */
package com.zenrivio.safewifi.ui.action

import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.analytics.event.ScreenEvent
import com.zenrivio.safewifi.ui.R
import com.zenrivio.safewifi.ui.dagger.WiFiUiComponentProvider
import com.zenrivio.safewifi.ui.database.wifisetup.WifiSetupDBManager
import com.zenrivio.safewifi.ui.database.wifisetup.WifiSetupItems
import com.zenrivio.safewifi.ui.events.SendScanLaterNotificationEvent
import com.zenrivio.safewifi.ui.utils.WifiUtils
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ActionWifiScanSkippedOnboarding(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var mAppLocalStateManager: AppLocalStateManager

    @Inject
    lateinit var mFeatureManager: FeatureManager

    @Inject
    lateinit var wifiSetupDBManager: WifiSetupDBManager

    /**
     * Reads only whether the Wi-Fi radio is on; whether a network is actually connected is checked
     * separately through the SSID and BSSID.
     */
    private fun isWifiEnabled(context: Context): Boolean {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifiManager.isWifiEnabled
    }

    /**
     * Publishes a screen analytics event for the scan setup notification; hit_label_4 carries the
     * shared screen load time from AnalyticsUtil.
     */
    private fun sendScanSetupNotificationAnalytics() {
        val eventInfo = HashMap<String, Any>()
        eventInfo["hit_feature"] = "network_scan"
        eventInfo["hit_category_0"] = "protection"
        eventInfo["hit_trigger"] = "notification"
        eventInfo["hit_engagement_interactive"] = 1
        eventInfo["hit_screen"] = "scan_setup_notification"
        eventInfo["hit_label_0"] = "success"
        eventInfo["hit_label_3"] = "notification"
        eventInfo["hit_label_4"] = AnalyticsUtil.screenLoadTime
        eventInfo["hit_label_5"] = "screen"
        eventInfo["hit_label_6"] = "scan_setup_notification"
        eventInfo["hit_label_8"] = "auto_scan"
        ScreenEvent(eventInfo).publish()
    }

    override fun run() {
        super.run()

        (application as WiFiUiComponentProvider).wifiUIComponent.inject(this@ActionWifiScanSkippedOnboarding)

        if (mFeatureManager.isFeatureVisible(Feature.WIFI_SCAN) && isWifiEnabled(application)) {
            val SSID = WifiUtils.getConnectionInfo(application.applicationContext)?.ssid
            val BSSID = WifiUtils.getConnectionInfo(application.applicationContext)?.bssid


            // Connection info is read once per field; a missing or blank SSID or BSSID, such as
            // when no network is connected, ends the run with no notification.
            if (SSID.isNullOrBlank() || BSSID.isNullOrBlank()) {
                return
            }

            // A count of zero means no reminder has been recorded yet for this BSSID.
            val count = wifiSetupDBManager.getCount(BSSID)
            val item = wifiSetupDBManager.checkItem(BSSID)

            // timeDiff stays 0 when no record exists, so then only count == 0 can trigger.
            // Example: a record stamped 8 days ago gives toDays = 8 and passes; 6 days 23 hours
            // truncates to 6 and does not.
            var timeDiff: Long = 0
            if (item != null) {
                timeDiff = System.currentTimeMillis() - item.notificationShownTime
            }

            if (!appStateManager.isFirstTimeWifiScanDone &&
                !appStateManager.isChildFlow &&
                ((count == 0) ||
                        (TimeUnit.MILLISECONDS.toDays(timeDiff) >= 7))
            ) {
                val mNotificationId =
                    application.resources.getInteger(R.integer.scan_wifi_ntf_id)
                val title =
                    application.resources.getString(R.string.onboard_scan_skip_notification_title)
                val body =
                    application.resources.getString(R.string.onboard_scan_skip_notification_desc)
                val navigationUri = NavigationUri.WIFI_LANDING_SCREEN.uri
                SendScanLaterNotificationEvent(
                    mNotificationId,
                    title,
                    body,
                    "onboard_scan_skip",
                    navigationUri
                ).publish()
                sendScanSetupNotificationAnalytics()

                // A new network gets a first record stamped with now; a known one only has its
                // time refreshed, which restarts the seven-day wait.
                if (count == 0) {
                    val currentTime = System.currentTimeMillis()
                    val item = WifiSetupItems(
                        0L,
                        BSSID,
                        SSID,
                        currentTime,
                        1
                    )
                    wifiSetupDBManager.insertItem(item)
                } else {
                    wifiSetupDBManager.updateItem(System.currentTimeMillis(), BSSID)
                }
            }
        }
    }
}
