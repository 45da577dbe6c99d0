/*
 * Handles an asynchronous action by reading the current Wi-Fi state and forwarding its string
 * form, together with the triggering event, to the Wi-Fi sub-scan handler of the device scan
 * manager. Nothing is forwarded when the manager does not implement
 * DeviceSubScanEventNotifyHandler or has no Wi-Fi handler.
 */
package com.zenrivio.scan.scanners.wifi.action

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.scan.DeviceSubScanEventNotifyHandler
import com.zenrivio.sdk.scan.DeviceScanManagerFactory
import com.zenrivio.sdk.scan.Scanner

class LocationPermissionGrantAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    /**
     * Assigned a fresh instance only when run reaches a Wi-Fi handler; before that it is
     * uninitialized and reading it throws.
     */
    lateinit var mAppLocalStateManager: AppLocalStateManager

    public override fun run() {
        super.run()
        McLog.d(TAG, "Location permission action is invoked")
        val deviceScannerManager = DeviceScanManagerFactory.getDeviceScanManager(application)
        if (deviceScannerManager is DeviceSubScanEventNotifyHandler) {
            val wifi = deviceScannerManager.getSubScanHandler(
                Scanner.WIFI
            )
            if (wifi != null) {
                mAppLocalStateManager = AppLocalStateManager()
                val isWifiEnabled = mAppLocalStateManager.wifiState
                McLog.d(TAG, "Wifi status :$isWifiEnabled")
                // The handler receives the state as text, not as the original value.
                wifi.onActionReceived(isWifiEnabled.toString(), event)
            }
        }
    }

    companion object {
        private const val TAG = "LocationPermissionGrantAction"
    }
}
