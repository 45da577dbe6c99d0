/*
 * Event-bus action that applies a remote auto wifi scan command. It reads "setting" and
 * "commandId" from the event data and stores the auto scan status. It then always publishes an
 * AutoWifiScanSmbStateEvent saying whether the setting was applied.
 */
package com.zenrivio.wifi

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.wifi.dagger.WifiComponentProvider
import com.zenrivio.wifi.events.AutoWifiScanSmbStateEvent
import javax.inject.Inject

class ActionUpdateAutoScanSetting(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    companion object {
        private const val LOG_TAG = "ActionUpdateAutoScanSetting"
    }

    @Inject
    lateinit var mAppStateManager: AppStateManager

    override fun run() {
        super.run()
        val application = application
        val component = (application as WifiComponentProvider).provideWifiComponent()
        component.inject(this)
        // Only the exact, case-sensitive strings "ON" and "OFF" change the status. Any other value
        // leaves it untouched and reports false.
        val setting = event.data["setting"].toString()
        val commandId = event.data["commandId"].toString()
        var isSettingUpdated = false
        try {
            if (setting == "ON") {
                mAppStateManager.autoWifiScanStatus = true
                isSettingUpdated = true
            } else if (setting == "OFF") {
                mAppStateManager.autoWifiScanStatus = false
                isSettingUpdated = true
            }
        } catch (e: Exception) {
            // Failures are logged and swallowed, so the result event is still published with
            // isSettingUpdated false.
            McLog.d(LOG_TAG, "Ex: ${e.stackTraceToString()}")
        }
        // The original setting and commandId are echoed back, which lets the receiver match this
        // result to its command.
        AutoWifiScanSmbStateEvent(
            "SAFEWIFI_AUTOSCAN_COMMAND_SET",
            setting,
            commandId,
            isSettingUpdated
        ).publish()
    }
}
