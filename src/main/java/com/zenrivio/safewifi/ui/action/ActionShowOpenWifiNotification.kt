/*
 * Decides which Wi-Fi warning notification to raise when the action runs. run injects
 * dependencies, then sends the child flow to the unsafe-Wi-Fi path and everyone else to the
 * open-Wi-Fi path; both paths dismiss their notification and stop when auto scan is off. The open
 * path picks its title, description and action from trusted status, VPN visibility and VPN setup.
 * It then throttles through the per-bssid record in WifiDBManager: the notification is shown up to
 * three times, later calls within 24 hours only insert a notification-center entry, and after 24
 * hours the count restarts. The unsafe path publishes at once, stores a bssid/time key and
 * schedules repeats through ScheduleUnsafeAction.
 */
package com.zenrivio.safewifi.ui.action

import android.app.Application
import android.net.Uri
import android.net.wifi.WifiInfo

import com.android.mcafee.common.event.DismissNotificationEvent
import com.android.mcafee.common.event.InsertNotificationEvent
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.PermissionUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.safewifi.ui.R
import com.zenrivio.safewifi.ui.action.unsafe.ScheduleUnsafeAction
import com.zenrivio.safewifi.ui.analytics.ChildAppWifiScreenAnalytics
import com.zenrivio.safewifi.ui.analytics.WifiScreenAnalytics
import com.zenrivio.safewifi.ui.dagger.WiFiUiComponentProvider
import com.zenrivio.safewifi.ui.database.WifiDBManager
import com.zenrivio.safewifi.ui.database.WifiItems
import com.zenrivio.safewifi.ui.database.trustedwifi.TrustedWifiDBManager
import com.zenrivio.safewifi.ui.events.ShowNotificationEvent
import com.zenrivio.safewifi.ui.events.ShowUnsecureNotificationEvent
import com.zenrivio.safewifi.ui.utils.WifiUtils

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Top-level, so it is visible across the package; inside ActionSecureWifiConnect the companion TAG
 * shadows it.
 */
const val TAG = "ActionShowOpenWifiNotification"

class ActionShowOpenWifiNotification(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var mPermissionUtils: PermissionUtils

    @Inject
    lateinit var mFeatureManager: FeatureManager

    @Inject
    lateinit var mAppLocalStateManager: AppLocalStateManager

    @Inject
    lateinit var wifiDBManager: WifiDBManager

    @Inject
    lateinit var mTrustedWifiDBManager: TrustedWifiDBManager

    /**
     * Chooses where a notification tap leads. The disconnect-Wi-Fi screen is used when the VPN
     * feature is hidden or wifiState equals 2. Otherwise it is the no-subscription intro when the
     * first value of isFeatureEnabledExt is false, the VPN overview when setup is complete, and
     * the open-Wi-Fi VPN setup screen in the remaining case.
     */
    private fun resolveNavigationUri(): Uri {
        if (!mFeatureManager.isFeatureVisible(Feature.VPN) || mAppLocalStateManager.wifiState == 2) {
            McLog.d(TAG, "vpn is not part of the package and wifi state is ${mAppLocalStateManager.wifiState}")
            return NavigationUri.URI_DISCONNECT_WIFI.getUri("notification")
        }

        McLog.d(TAG, "vpn is part of the package and wifi state is ${mAppLocalStateManager.wifiState} and vpnSetUP ${appStateManager.vpnSetupComplete}")
        return if (!mFeatureManager.isFeatureEnabledExt(Feature.VPN).first) {
            NavigationUri.URI_VPN_NO_SUBSCRIPTION_INTRO_FRAGMENT.getUri()
        } else if (appStateManager.vpnSetupComplete) {
            NavigationUri.VPN_OVERVIEW_SCREEN.getUri("na")
        } else {
            NavigationUri.VPN_OPEN_WIFI_SETUP_SCREEN.getUri()
        }
    }

    /**
     * Builds bssid + "|~|" + current millis, e.g. "<bssid>|~|<millis>"; if the connection info or
     * its bssid is null, Kotlin string concatenation writes "null" in its place.
     */
    private fun buildConnectionKey(): String {
        val wifiInfo: WifiInfo? = WifiUtils.getConnectionInfo(application)
        val connectionName = wifiInfo?.bssid
        val keyWithTime: String = connectionName + "|~|" + System.currentTimeMillis()

        McLog.d("WifiScanResultViewModel", "Modified String: $keyWithTime ")
        return keyWithTime
    }

    /**
     * Publishes one screen analytics event, using the given name for both screen-name arguments.
     */
    private fun trackNotificationScreen(screnName: String) {
        WifiScreenAnalytics("", "protection", "notification", 0, screnName,
            "success", "notification", screnName, "screen", "auto_scan").publish()
    }

    private fun scheduleUnsafeNotification(
        notificaitonId: Int,
        title: String,
        desc: String,
        action: String
    ) {
        // resetCount runs before every scheduling call, so each scheduled repeat series starts
        // after a reset.
        ScheduleUnsafeAction.resetCount()
        ScheduleUnsafeAction.scheduleForRepeatNotification(
            notificaitonId,
            title,
            desc,
            action,
            application
        )
    }

    private fun showOpenWifiNotification() {
        val notificationId = application.resources.getInteger(R.integer.wifi_ntf_id)
        // With auto scan off, any existing open-Wi-Fi notification with this id is dismissed and
        // nothing else runs.
        if (!appStateManager.autoWifiScanStatus) {
            Command.publish(DismissNotificationEvent(notificationId))
            return
        }
        var title = application.resources.getString(R.string.open_wifi_notification_title)
        var description =
            application.resources.getString(R.string.open_wifi_notification_content_vpn_setup_not_done)
        var action = "open_wifi"
        // These casts throw if ssid or bssid is missing or not a String, and they sit outside the
        // try block, so the exception leaves run.
        val ssid = event.data["ssid"] as String
        val bssid: String = event.data["bssid"] as String
        var trackName = "unsafe_network_vpn_not_enabled"

        // Text priority runs: trusted bssid (count above zero), then hidden VPN feature, then VPN
        // setup done; the defaults set above cover a visible VPN whose setup is not done.
        if (mTrustedWifiDBManager.getCount(bssid) > 0) {

            title = application.resources.getString(R.string.open_wifi_notification_title_tw)
            description = application.resources.getString(R.string.open_wifi_notification_content_tw)
            action = "open_wifi"

        } else if (!mFeatureManager.isFeatureVisible(Feature.VPN)) {
            description =
                application.resources.getString(R.string.open_wifi_notification_vpn_not_available)
            action = "open_wifi_suggest_disconnect"
        } else {
            if (appStateManager.vpnSetupComplete) {
                // With VPN set up and connected, nothing is shown and the database record is left
                // untouched.
                if (mAppLocalStateManager.isVPNConnected()) return
                description =
                    application.resources.getString(R.string.open_wifi_notification_content_vpn_setup_done)
                trackName = "unsafe_network_vpn_enabled"
            }
        }

        try {
            val wifiCount: Int? = wifiDBManager.getCount(bssid)
            // A null count is handled like an existing record; only an exact zero creates a new
            // one.
            if (wifiCount == null || wifiCount != 0) {
                val item = wifiDBManager.checkItem(bssid) as WifiItems
                val currentTime = item.currentConnectionTime
                val difference = System.currentTimeMillis() - currentTime
                var shownCount = wifiDBManager.getShownCount(bssid)
                // A record stored with a type other than "open" restarts at 0, so it shows even if
                // its stored count was 5.
                if (item.type != "open") {
                    shownCount = 0
                }
                //Checking whether the notification has been shown less than 3 times

                if (shownCount < 3) {

                    // Example: a stored count of 2 shows the notification and saves 3, so the next
                    // call takes the else branch.
                    val navigateUri = resolveNavigationUri()
                    Command.publish(
                        ShowNotificationEvent(
                            notificationId,
                            title,
                            description,
                            action,
                            navigateUri
                        )
                    )
                    trackNotificationScreen(trackName)
                    item.count = shownCount + 1
                    item.type = "open"
                    // toHours truncates, so 23h59m gives 23 and keeps the increment; at 24 or more
                    // the count becomes 1 and currentConnectionTime moves to now.
                    val hours = TimeUnit.MILLISECONDS.toHours(difference)

                    if (hours >= 24) {
                        item.count = 1
                        item.currentConnectionTime = System.currentTimeMillis()
                    }
                    wifiDBManager.updateItem(item)
                } else {
                    // With the count at 3 or more, the notification shows again only after 24
                    // hours, which also resets both connection times and the count.
                    val hours = TimeUnit.MILLISECONDS.toHours(difference)
                    //Checking whether 24 hours have passed since the stored connection time
                    if (hours >= 24) {

                        val navigateUri = resolveNavigationUri()
                        Command.publish(
                            ShowNotificationEvent(
                                notificationId,
                                title,
                                description,
                                action,
                                navigateUri
                            )
                        )
                        trackNotificationScreen(trackName)
                        item.count = 1
                        item.type = "open"
                        item.firstConnectionTime = System.currentTimeMillis()
                        item.currentConnectionTime = System.currentTimeMillis()
                        wifiDBManager.updateItem(item)

                    } else {

                        // Within 24 hours nothing is shown; a notification-center entry is
                        // inserted instead, with the navigation URI string in the uuid slot. The
                        // record is not updated, so the 24-hour window still runs from the stored
                        // time.
                        val timeStamp = System.currentTimeMillis()
                        val uuid: String = resolveNavigationUri().toString()
                        val userId: String = "userid"
                        val category: String = "wifi"

                        Command.publish(
                            InsertNotificationEvent(
                                notificationId,
                                title,
                                description,
                                action,
                                uuid,
                                category,
                                userId,
                                timeStamp
                            )
                        )

                        McLog.d(
                            TAG,
                            "inserting to db wifi for notification center $title, $description, $action"
                        )
                    }
                }
            } else {
                // First sighting of this bssid: it is stored as open with both times set to now
                // and a count of 1, then the notification is shown.
                wifiDBManager.setWifiDetails(
                    WifiItems(
                        0,
                        bssid,
                        ssid,
                        "open",
                        System.currentTimeMillis(),
                        System.currentTimeMillis(),
                        1
                    )
                )

                val navigateUri = resolveNavigationUri()
                Command.publish(
                    ShowNotificationEvent(
                        notificationId,
                        title,
                        description,
                        action,
                        navigateUri
                    )
                )
                trackNotificationScreen(trackName)
            }
        } catch (e: Exception) {
            // Database or WifiItems cast failures inside the block are logged and swallowed, so
            // the action still completes.
            McLog.e("OpenWifiNotification", "Exception:${e.message}")
        }
    }

    private fun showUnsafeWifiNotification() {
        val notificationId = application.resources.getInteger(R.integer.unsafe_wifi_ntf_id)
        if (!appStateManager.autoWifiScanStatus) {
            Command.publish(DismissNotificationEvent(notificationId))
            return
        }
        val description =
            application.resources.getString(R.string.open_wifi_notification_vpn_not_available)
        val action = "unsafe_wifi_detected"

        val title =
            application.resources.getString(R.string.open_wifi_notification_child_title)

        //analytics
        ChildAppWifiScreenAnalytics("wifi_no_longer_safe", screenDetails = "wifi_no_longer_safe").publish()

        val cbrateKey = buildConnectionKey()
        // The key is stored before the notification is published, so it is already in place when
        // the notification appears.
        appStateManager.shouldShowUnsafeWifiCelebration = cbrateKey

        Command.publish(ShowUnsecureNotificationEvent(notificationId, title, description, action))

        // Repeats are scheduled with the same id and texts as the notification just published.
        scheduleUnsafeNotification(notificationId, title, description, action)
    }

    override fun run() {
        super.run()
        val component = (application as WiFiUiComponentProvider).wifiUIComponent
        component.inject(this)
        // The child flow takes only the unsafe path; both paths rely on inject having run on the
        // line above.
        if (appStateManager.isChildFlow){
            showUnsafeWifiNotification()
        } else {
            showOpenWifiNotification()
        }

    }
}
