/*
 * Broadcasts a secure-Wi-Fi-connect intent, then either reports a skipped onboarding scan or reads
 * the connection from the event and logs state. The action's dependencies come from the
 * application's Wi-Fi UI component, which run injects before anything else. If onboarding skipped
 * the scan and no first scan has finished, the skipped event is published and the method stops.
 * Otherwise ssid and bssid are read from the event data and the VPN, permission, notification,
 * auto-scan and trusted-network states are logged.
 */
package com.zenrivio.safewifi.ui.action

import android.app.Application
import android.content.Intent

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.PermissionUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.safewifi.ui.dagger.WiFiUiComponentProvider
import com.zenrivio.safewifi.ui.database.WifiDBManager
import com.zenrivio.safewifi.ui.database.trustedwifi.TrustedWifiDBManager
import com.zenrivio.safewifi.ui.events.WifiScanSkippedEvent

import javax.inject.Inject

/**
 * The injected fields below stay uninitialised until run calls inject, so reading any of them
 * earlier throws UninitializedPropertyAccessException.
 */
class ActionSecureWifiConnect(application: Application, event: Event) :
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
    lateinit var trustedDBManager:TrustedWifiDBManager

    @Inject
    lateinit var wifiDBManager: WifiDBManager

    companion object {
        private const val TAG = "ActionSecureWifiConnect"
    }

    public override fun run() {
        super.run()
        // The cast requires the Application to implement WiFiUiComponentProvider; if it does not,
        // run fails here with ClassCastException.
        val component = (application as WiFiUiComponentProvider)
            .wifiUIComponent
        component.inject(this)
        // The broadcast is sent before any state check, so it goes out even when the skipped-scan
        // branch returns early.
        val intent: Intent = Intent()
        intent.setAction("com.zenrivio.pps.securewificonnect")
        application.sendBroadcast(intent)

        // Both conditions must hold: onboarding skipped the scan and no first scan has completed;
        // then only the skipped event is published and nothing below runs.
        if (!appStateManager.isFirstTimeWifiScanDone && appStateManager.onboardWifiScanSkipped) {
            Command.publish(WifiScanSkippedEvent())
            return
        }
        // A missing or non-String value leaves ssid, and bssid below, at the empty-string default
        // instead of failing.
        val ssidObject = event.data["ssid"]
        var ssid = ""
        if (ssidObject is String) {
            ssid = ssidObject
        }
        val bssidObject = event.data["bssid"]
        var bssid: String = ""
        if (bssidObject is String) {
            bssid = bssidObject
        }
        McLog.d(TAG, "vpnConnected:" + mAppLocalStateManager.isVPNConnected())
        McLog.d(TAG, "isFirstTimeWifiScanDone:" + appStateManager.isFirstTimeWifiScanDone)
        McLog.d(TAG, "isLocationPermissionEnabled:" + mPermissionUtils.isLocationPermissionEnabled())
        McLog.d(TAG, "wifiNotificationStatus:" + appStateManager.wifiNotificationStatus)
        McLog.d(TAG, "autoWifiScanStatus:" + appStateManager.autoWifiScanStatus)
        McLog.d(TAG, "trustedDBManager.getCount(bssid:" + bssid + "):" + trustedDBManager.getCount(bssid))
    }
}
