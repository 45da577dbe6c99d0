/*
 * Builds one snapshot of feature states and publishes it as an EventSMBSendState event.
 * sendDeviceEnrollment calls publishInitialSetup, which fills a single HashMap keyed by the
 * companion constants. The add* helpers run only when the matching ExternalDataProvider
 * availability flag is set. Agent-ping and notification entries are then added unconditionally.
 * Each entry carries a System.currentTimeMillis timestamp taken as it is built. Device security is
 * not gated by a provider flag; it is skipped on Chromebooks and also updates ModuleStateManager
 * as a side effect.
 */
package com.android.mcafee.smb.initialize

import android.app.Application
import android.os.Build
import com.android.mcafee.smb.SMBRepository
import com.android.mcafee.smb.cloudservice.model.AgentPingModel
import com.android.mcafee.smb.cloudservice.model.AvModel
import com.android.mcafee.smb.cloudservice.model.Notification
import com.android.mcafee.smb.cloudservice.model.SBModel
import com.android.mcafee.smb.cloudservice.model.SafeWifiModel
import com.android.mcafee.smb.cloudservice.model.VpnModel
import com.android.mcafee.smb.common.VpnSettingValues
import com.android.mcafee.smb.deviceSecurity.DeviceSecurityManager
import com.android.mcafee.smb.deviceSecurity.DeviceSecurityUtils
import com.android.mcafee.smb.events.EventSMBSendState
import com.android.mcafee.smb.providers.ExternalDataProvider
import com.android.mcafee.smb.storage.ModuleStateManager
import com.android.mcafee.util.DeviceUtils
import com.android.mcafee.util.PermissionUtils
import javax.inject.Inject

class SMBEnrollmentHandlerImpl @Inject constructor(
    private val application: Application,
    private val smbRepo: SMBRepository,
    private val mExternalDataProvider: ExternalDataProvider,
    private val deviceSecurityManager: DeviceSecurityManager,
    private val moduleStateManager: ModuleStateManager,
    private val mPermissionUtils: PermissionUtils
) {

    /**
     * These are the section keys of the published map. KEY_INITIAL_SETUP is different: it is
     * passed as the second argument of EventSMBSendState rather than stored as a map key.
     */
    companion object {
        private const val KEY_VPN = "vpn"
        private const val KEY_AV = "av"
        private const val KEY_SAFE_BROWSING = "safe_browsing"
        private const val KEY_NOTIFICATION = "notification"
        private const val KEY_WIFI_SCAN = "wifi_scan"
        private const val KEY_AGENT_PING = "agent_ping"
        private const val KEY_INITIAL_SETUP = "INITIIAL_SETUP"
        private const val KEY_DEVICE_SECURITY = "device_security"
    }

    /**
     * When a feature is unavailable, its key is left out of the map entirely instead of being sent
     * with a disabled value.
     */
    private fun publishInitialSetup() {
        val sMap = HashMap<String, Any>()
        if(mExternalDataProvider.isVpnFeatureAvailable)
            addVpn(sMap)
        addDeviceSecurity(sMap)
        if(mExternalDataProvider.isSafeBrowsingFeatureAvailable)
            addSafeBrowsing(sMap)
        if(mExternalDataProvider.isWifiFeatureAvailable)
            addSafeWifi(sMap)
        if(mExternalDataProvider.isAvFeatureAvailable)
            addAvModel(sMap)
        sMap[KEY_AGENT_PING] = AgentPingModel(System.currentTimeMillis())
        // POST_NOTIFICATIONS became a runtime permission at API 33 (TIRAMISU). On older releases,
        // notifications are therefore reported as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            sMap[KEY_NOTIFICATION] = Notification(
                mPermissionUtils.isNotificationPermissionGranted(),
                System.currentTimeMillis()
            )
        } else {
            sMap[KEY_NOTIFICATION] = Notification(true, System.currentTimeMillis())
        }
        if (sMap.size > 0)
            // The event is built and published once per call, with retry off and apiRetryEnabled
            // on.
            EventSMBSendState(sMap, KEY_INITIAL_SETUP, retry = false, apiRetryEnabled = true).publish()
    }

    /**
     * The returned true does not come from the publish call, so it does not show whether sending
     * worked.
     */
    fun sendDeviceEnrollment():Boolean {
        publishInitialSetup()
        return true
    }

    /**
     * An empty stored option is reported as MANUAL, the same as "Turn_On_When_Vpn_Need". A
     * non-empty option that matches none of the three strings adds no vpn entry at all. When VPN
     * is off, the setting is sent as null.
     */
    private fun addVpn(sMap: HashMap<String, Any>) {
        if (mExternalDataProvider.vpnEnabled) {
            if (mExternalDataProvider.vpnSettingSelectedOption == "") {
                sMap[KEY_VPN] = VpnModel(true, VpnSettingValues.MANUAL.setting,System.currentTimeMillis() )
            } else  when(mExternalDataProvider.vpnSettingSelectedOption) {
                "Turn_On_When_Vpn_Need" -> sMap[KEY_VPN] = VpnModel(true, VpnSettingValues.MANUAL.setting, System.currentTimeMillis())
                "All_The_Time_VPN" -> sMap[KEY_VPN] = VpnModel(true, VpnSettingValues.ALL_THE_TIME.setting, System.currentTimeMillis())
                "Weak_Wifi_Security" -> sMap[KEY_VPN] = VpnModel(true, VpnSettingValues.MCAFEE_RECOMMENDED.setting, System.currentTimeMillis())
            }
        } else {
            sMap[KEY_VPN] = VpnModel(false,null, System.currentTimeMillis())
        }
    }

    /**
     * Only the enabled flag changes between the two branches; the three middle AvModel arguments
     * are always null here.
     */
    private fun addAvModel(sMap: HashMap<String, Any>) {
        if (mExternalDataProvider.avEnabledStatus) {
            sMap[KEY_AV] = AvModel(true, null, null, null, System.currentTimeMillis())
        } else {
            sMap[KEY_AV] = AvModel(false, null, null, null, System.currentTimeMillis())
        }
    }

    /**
     * Active status is reported only while the feature is enabled. A disabled feature is sent as
     * (false, false) whatever its active status is.
     */
    private fun addSafeBrowsing(sMap: HashMap<String, Any>) {
        if (mExternalDataProvider.safeBrowsingEnabledStatus) {
            if (mExternalDataProvider.safeBrowsingActiveStatus) {
                sMap[KEY_SAFE_BROWSING] = SBModel(true, true, System.currentTimeMillis())
            } else {
                sMap[KEY_SAFE_BROWSING] = SBModel(true, false, System.currentTimeMillis())
            }
        } else {
            sMap[KEY_SAFE_BROWSING] = SBModel(false, false, System.currentTimeMillis())
        }
    }

    /**
     * Auto-connect is reported only while safe Wi-Fi is enabled. When it is disabled, the entry is
     * (false, false) whatever auto-connect says.
     */
    private fun addSafeWifi(sMap: HashMap<String, Any>) {
        if (mExternalDataProvider.safeWifiEnabledStatus) {
            if (mExternalDataProvider.safeWifiAutoConnectStatus) {
                sMap[KEY_WIFI_SCAN] = SafeWifiModel(true, true, System.currentTimeMillis())
            } else {
                sMap[KEY_WIFI_SCAN] = SafeWifiModel(true, false, System.currentTimeMillis())
            }
        } else {
            sMap[KEY_WIFI_SCAN] = SafeWifiModel(false, false, System.currentTimeMillis())
        }
    }

    /**
     * Chromebooks get no device_security key. On other devices, the same state object is put in
     * the payload and passed to updateDevSecStateManager, so the stored module state matches what
     * is sent.
     */
    private fun addDeviceSecurity(sMap: HashMap<String, Any>) {
        if (!DeviceUtils.isChromeBook(application)) {
            val deviceSecurityState = deviceSecurityManager.getSecurityState()
            sMap[KEY_DEVICE_SECURITY] = deviceSecurityState
            DeviceSecurityUtils().updateDevSecStateManager(deviceSecurityState, moduleStateManager)
        }
    }

}
