/*
 * Backs the Wi-Fi notification settings screen. Each getter and setter pair reads or writes one
 * notification flag held in the shared AppStateManager, so the values live beyond this view model.
 * It also keeps a snapshot of the system notification permission, taken at construction or on the
 * last isNotificationsEnabled call, which lets isAppNotificationChanged report whether the user
 * changed it in the meantime. The remaining methods build attribute sets and publish analytics
 * events, reading the last Wi-Fi threat security type and the plan cohort inputs from the same
 * state manager.
 */
package com.zenrivio.safewifi.ui.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.PermissionUtils
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.safewifi.ui.analytics.WifiEventAnalytics

import java.util.HashMap

import javax.inject.Inject

class WifiNotificationSettingViewModel @Inject constructor(
        application: Application,
    val mStateManager: AppStateManager,
    private val permissionUtils: PermissionUtils) : AndroidViewModel(application) {

    /**
     * Snapshot of the system notification permission. Only init and isNotificationsEnabled refresh
     * it, and isAppNotificationChanged compares the live value against it.
     */
    private var lastNotificationsEnabled = false

    init {
        lastNotificationsEnabled = permissionUtils.isNotificationsEnabled()
    }

    /**
     * To get the Wifi notification settings
     */
    fun isWifiNotificationsEnabled(): Boolean {
        return mStateManager.wifiNotificationStatus
    }

    /**
     * Save the Wifi notification settings
     */
    fun setWifiNotificationsStatus(status : Boolean) {
        mStateManager.wifiNotificationStatus = status
    }

    /**
     * To get the notification settings for safe networks
     */
    fun isWifiSafeNetworkNotificationsEnabled(): Boolean {
        return mStateManager.wifiSafeNetworkNotificationStatus
    }

    /**
     * Save the notification settings for safe networks
     */
    fun setWifiSafeNetworkNotificationsStatus(status : Boolean) {
        mStateManager.wifiSafeNetworkNotificationStatus = status
    }

    /**
     * To get the notification settings for Wifi Under Attack
     */
    fun isWifiUnderAttackNotificationsEnabled(): Boolean {
        return mStateManager.wifiUnderAttackNotificationStatus
    }

    /**
     * Save the notification settings for Wifi Under Attack
     */
    fun setWifiUnderAttackNotificationsStatus(status : Boolean) {
        mStateManager.wifiUnderAttackNotificationStatus = status
    }

    /**
     * To get the notification settings for unsafe networks
     */
    fun isWifiUnsafeNetworkNotificationsEnabled(): Boolean {
        return mStateManager.wifiUnsafeNetworkNotificationStatus
    }

    /**
     * Save the notification settings for unsafe networks
     */
    fun setWifiUnsafeNetworkNotificationsStatus(status : Boolean) {
        mStateManager.wifiUnsafeNetworkNotificationStatus = status
    }
    /**
     * Re-reads the permission and overwrites the snapshot, so a later isAppNotificationChanged
     * call compares against this reading rather than the one taken at construction.
     */
    fun isNotificationsEnabled(): Boolean {
        lastNotificationsEnabled = permissionUtils.isNotificationsEnabled()
        return lastNotificationsEnabled
    }

    fun sendAnalyticsEvents(eventId: String, result: String, enabled: String) {
        // The stored security string is mapped to an analytics label before publishing; any value
        // other than the three handled ones becomes "no password".
        val wifiBlockType = toSecurityLabel(mStateManager.lastWifiThreatSecurity)

        // eventId fills both of the first two arguments, and the enabled string is sent as the
        // reason.
        WifiEventAnalytics(
            eventId,
            eventId,
            "network_scan",
            "protection",
            hitTrigger = "manual",
            screenName = "scan_network_notification_setup",
            result = result,
            reason = enabled,
            hitLabel2 = "wifi",
            hitLabel3 = wifiBlockType,
            hie = 1
        ).publish()
    }
    /**
     * Matching is case-sensitive, so "PSK" gives "psk" but "psk" falls to the else branch and
     * gives "no password".
     */
    private fun toSecurityLabel(lastWifiThreatSecurity: String): String = when (lastWifiThreatSecurity) {
        "PSK" -> "psk"
        "WPA" -> "wep2"
        "wep" -> "wep"
        else -> "no password"
    }

    fun sendUserAttributeWifiScanNotifPerm(enabled: String){
        var attribute = HashMap<String,Any>()
        attribute["userAttribute"] = "userAttribute"
        // The enabled string is passed through as given, so callers decide its format.
        attribute["product_wifiscan_notification_permission"] =enabled
        Command.publish(SendAnalyticsEvent(attribute))
    }


    fun sendWifiScanNotiPerEventToMoE(isPermissionEnabled: Boolean) {
        val eventsAttributes = hashMapOf<String, Any>()
        eventsAttributes["event"] = "pps_wifi_scan_notification_permission"
        eventsAttributes["hit_event_id"] = "pps_wifi_scan_notification_permission"
        eventsAttributes["hit_label_1"] = isPermissionEnabled
        eventsAttributes["hit_category_0"] = ""
        eventsAttributes["hit_action"] = ""
        // hit_label_25 carries a cohort value derived from the split treatment and from whether
        // the user already existed.
        eventsAttributes["hit_label_25"] = AnalyticsUtils.getAdvancePlusPlanCohortValue(mStateManager.mcafeePlusAdvancePlanSplitTreatment,mStateManager.isExistingUser)
        Command.publish(SendAnalyticsEvent(eventsAttributes))
    }

    /**
     * True when the live permission differs from the snapshot. It does not update the snapshot, so
     * repeated calls keep returning true until isNotificationsEnabled is called again.
     */
    fun isAppNotificationChanged() : Boolean {
        return lastNotificationsEnabled != permissionUtils.isNotificationsEnabled()
    }
}
