/*
 * Records the result of an automatic WiFi scan and announces that a scan finished. When auto scan
 * is enabled, it reads the current WiFi state and publishes analytics flagged by whether that
 * state is 1. It also saves the scan time, SSID and state. The broadcast is sent on every run,
 * even when nothing is saved.
 */
package com.zenrivio.safewifi.ui.action

import android.app.Application
import android.content.Intent

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.safewifi.ui.analytics.MoeWiFiAnalytics
import com.zenrivio.safewifi.ui.dagger.WiFiUiComponentProvider
import com.zenrivio.safewifi.ui.storage.WifiStateManagerImpl

import javax.inject.Inject

class ActionSaveWifiState(application: Application, event: Event) : AndroidActionASync(application, event) {
    @Inject
    lateinit var mAppLocalStateManager: AppLocalStateManager

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    override fun run() {
        super.run()
        (application as WiFiUiComponentProvider).wifiUIComponent.inject(this)
        McLog.d("ActionSaveWifiState", "Action called s")
        if (mAppStateManager.autoWifiScanStatus) {
            // The SSID is read only in this branch, so an event without it still works while auto
            // scan is off.
            val ssid = event.data["ssid"] as String
            val scanTimeInMillis = System.currentTimeMillis()
            var scanType = mAppLocalStateManager.wifiState
            McLog.d("ActionSaveWifiState", "ssid $ssid, scanType: $scanType")
            // With VPN connected, state 3 is treated as state 1
            if (mAppLocalStateManager.isVPNConnected() && scanType == 3) {
                scanType = 1
            }
            val advancePlusPlanCohort: String = AnalyticsUtils.getAdvancePlusPlanCohortValue(
                mAppStateManager.mcafeePlusAdvancePlanSplitTreatment, mAppStateManager.isExistingUser)
            if (scanType == 1) {
                MoeWiFiAnalytics(true, advancePlusPlanCohort).publish()
            } else {
                MoeWiFiAnalytics(false, advancePlusPlanCohort).publish()
            }
            // Each value is saved through a new WifiStateManagerImpl instance, and the saved time
            // is the one captured before the analytics were published.
            WifiStateManagerImpl(application).saveLastScanTime(scanTimeInMillis)
            WifiStateManagerImpl(application).saveLastScanSSID(ssid)
            WifiStateManagerImpl(application).saveLastScanType(scanType)
        }
        val broadcastIntent = Intent("com.zenrivio.wifi.scan.done")
        application.sendBroadcast(broadcastIntent)
    }
}
