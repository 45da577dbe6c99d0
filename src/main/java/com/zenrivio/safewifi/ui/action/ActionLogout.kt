/*
 * Resets WiFi-related app state on logout. It restarts the first-scan time from now, clears any
 * pending unsafe-WiFi celebration and resets the trusted-WiFi info flag. It then cancels
 * background work tagged for WiFi notifications.
 */
package com.zenrivio.safewifi.ui.action

import android.app.Application

import androidx.work.WorkManager

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.safewifi.ui.dagger.WiFiUiComponentProvider
import com.zenrivio.safewifi.ui.database.WifiDBManager
import com.zenrivio.safewifi.ui.database.trustedwifi.TrustedWifiDBManager
import com.zenrivio.safewifi.ui.database.wifisetup.WifiSetupDBManager

import javax.inject.Inject

class ActionLogout(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var trustedWifiDBManager: TrustedWifiDBManager

    @Inject
    lateinit var wifiDBManager: WifiDBManager

    @Inject
    lateinit var wifiSetupDBManager: WifiSetupDBManager

    override fun run() {
        super.run()
        (application as WiFiUiComponentProvider).wifiUIComponent.inject(this)
        // The first-scan time is set to the moment of logout, not cleared.
        mAppStateManager.firstWifiScanTime = System.currentTimeMillis()
        mAppStateManager.shouldShowUnsafeWifiCelebration = ""
        mAppStateManager.trustedWifiInfoShown = false
        // A failure getting or using WorkManager is only logged, and the state resets above have
        // already been written by then.
        try {
            val workManager: WorkManager = WorkManager.getInstance(application)
            workManager.cancelAllWorkByTag("wifi_notification_scheduler")
        }catch (e:Exception){
            McLog.e("ActionLogout", "Exception in wifi Logout:" + e.getStackTrace())
        }
    }
}
