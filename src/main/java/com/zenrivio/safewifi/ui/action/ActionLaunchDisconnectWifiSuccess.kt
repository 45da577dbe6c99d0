/*
 * Within a day of an unsafe network being recorded, chooses between suggesting a disconnect and
 * celebrating one. It reads the stored BSSID and timestamp from app state and compares the BSSID
 * with the current connection. It then posts a Bundle whose "Key" names the screen to show.
 * Outside the window it clears the stored value instead.
 */
package com.zenrivio.safewifi.ui.action

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.safewifi.ui.dagger.WiFiUiComponentProvider
import com.zenrivio.safewifi.ui.utils.WifiUtils

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class ActionLaunchDisconnectWifiSuccess(application: Application,
                                        eventWithLiveData: EventWithLiveData) : AndroidActionASyncWithLiveData(application, eventWithLiveData) {
    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var mAppLocalStateManager: AppLocalStateManager

    override fun run() {
        super.run()
        (application as WiFiUiComponentProvider).wifiUIComponent.inject(this)
        val unsafeWifiTimestamp = appStateManager.shouldShowUnsafeWifiCelebration
        // Nothing is posted until the first WiFi scan is done and a value is stored.
        if (appStateManager.isFirstTimeWifiScanDone && !unsafeWifiTimestamp.isNullOrBlank()) {
            // Stored as "<bssid>|~|<timestamp in millis>"
            val dataArray = unsafeWifiTimestamp!!.split("|~|")
            val timeStampInMillis = dataArray[1].toLong()
            val currentTimeStampInMillis = System.currentTimeMillis()
            val timeDiffInMillis = currentTimeStampInMillis - timeStampInMillis

            //24 hours difference
            if (TimeUnit.MILLISECONDS.toHours(timeDiffInMillis) <= 24) {
                val unsafeWifiBSSID = dataArray[0]
                val wifiInfo = WifiUtils.getConnectionInfo(application)
                // With no connection info the left side is null and the comparison is false, so
                // control goes to the success branch.
                if (wifiInfo?.bssid.equals(unsafeWifiBSSID)) {
                    val bundle = Bundle()
                    bundle.putString("Key", "showSuggestDisconnect")
                    (liveData as MutableLiveData<Bundle>).postValue(bundle)
                } else {
                    if (mAppLocalStateManager.wifiState != 2) {
                        val bundle = Bundle()
                        bundle.putString("Key", "showDisconnectSuccess")
                        (liveData as MutableLiveData<Bundle>).postValue(bundle)
                    }
                }
            } else {
                // This is the only place the value is cleared; inside the window it is kept, so
                // later runs can post again.
                appStateManager.shouldShowUnsafeWifiCelebration = ""
            }
        }
    }

}
