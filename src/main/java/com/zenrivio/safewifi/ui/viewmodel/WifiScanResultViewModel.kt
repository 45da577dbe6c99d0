/*
 * Supports the Wi-Fi scan result screen. It decides where to go after a disconnect, records data
 * for an unsafe-Wi-Fi celebration, and reports Wi-Fi scan and VPN feature state from the feature
 * manager. A broadcast receiver is registered by registerWifiDisconnect and removed by
 * unregisterWifiDisconnect; it pushes the local Wi-Fi state into mWifiStateLiveData whenever
 * either of its two actions arrives. Callers set isFromNotification and the NavController before
 * calling goToDisconnetSuccessScreen, because those two values choose between in-app navigation
 * and launching an activity.
 */
package com.zenrivio.safewifi.ui.viewmodel

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController

import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.safewifi.ui.utils.WifiUtils

import javax.inject.Inject

class WifiScanResultViewModel @Inject constructor(
    application: Application,
    var mStateManager: AppStateManager,
    private val featureManager: FeatureManager,
    val mLocalStateManager: AppLocalStateManager
) : AndroidViewModel(application) {

    val TAG = "WifiScanResultViewModel"
    /**
     * Chooses the branch in goToDisconnetSuccessScreen and stays false unless isNotification sets
     * it.
     */
    var isFromNotification = false
    lateinit var navDirection: NavController
    var mWifiDisconnectBroadcastReceiver: BroadcastReceiver = WifiDisconnectReceiver()
    val mWifiDisconnectLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val mWifiStateLiveData: MutableLiveData<Int> = MutableLiveData()

    fun setShowUnsafeWifiCelebrationData() {
        // Stores the BSSID-and-timestamp string from regexString, so each call records a fresh
        // time.
        mStateManager.shouldShowUnsafeWifiCelebration = regexString
    }

    fun isVpnEnabled(): Boolean {
        return featureManager.isFeatureVisible(Feature.VPN)
    }

    fun setNavigationVariable(nav: NavController) {
        navDirection = nav
    }

    fun isNotification(status: Boolean) {
        isFromNotification = status
    }

    /**
     * From a notification, the current destination is popped and the app then navigates with the
     * "notification" argument; if no NavController was set, nothing happens. Otherwise an
     * ACTION_VIEW intent with "na" is started from the application context, which requires
     * FLAG_ACTIVITY_NEW_TASK because there is no activity task to join.
     */
    fun goToDisconnetSuccessScreen() {
        if (isFromNotification) {
            if (this::navDirection.isInitialized) {
                navDirection.popBackStack()
                navDirection.navigate(NavigationUri.WIFI_DISCONNECT_SUCCESS.getUri("notification"))
            }
        } else {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = NavigationUri.WIFI_DISCONNECT_SUCCESS.getUri("na")
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NEW_TASK)
            getApplication<Application>().startActivity(intent)
        }

    }

    val regexString: String
        get() {
            // Computed on every read. If no connection info is available, the safe call plus
            // string concatenation puts "null" in the BSSID part, giving for example
            // "null|~|12345".
            val connectionInfo = WifiUtils.getConnectionInfo(getApplication<Application>())
            val ts = System.currentTimeMillis()
            val resultregex = connectionInfo?.bssid + "|~|" + ts
            McLog.d(TAG, "Modified String: $resultregex ")
            return resultregex
        }

    /**
     * return true only if the wifi scan feature is visible and enabled
     */
    fun isWifiFeatureEnabled(): Boolean {
        // Feature.WIFI_SCAN must be both visible and enabled, and only the first element of the
        // enabled pair is checked.
        return isWifiScanVisible() && featureManager.isFeatureEnabled(Feature.WIFI_SCAN).first
    }

    private fun isWifiScanVisible(): Boolean {
        return featureManager.isFeatureVisible(Feature.WIFI_SCAN)
    }

    inner class WifiDisconnectReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            McLog.d(TAG, "onReceive")
            intent?.let { McLog.d(TAG, "acton:" + intent.action) }
            // Assigning value directly relies on onReceive running on the main thread, which holds
            // for receivers registered without a handler.
            mWifiStateLiveData.value = mLocalStateManager.wifiState
        }

    }

    /**
     * Returns mWifiDisconnectLiveData, while the receiver itself writes to mWifiStateLiveData, so
     * observers of the Wi-Fi state need that other field.
     */
    fun registerWifiDisconnect():LiveData<Boolean> {
        McLog.d(TAG, "Registering for broadcast")
        // The disconnect action and the secure-connect action both trigger the same receiver.
        val intentFilter = IntentFilter("com.pps.action.wifi.disconnect")
        intentFilter.addAction("com.zenrivio.pps.securewificonnect")
        getApplication<Application>().registerReceiver(mWifiDisconnectBroadcastReceiver, intentFilter)
        return mWifiDisconnectLiveData
    }

    fun unregisterWifiDisconnect() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException. That
        // exception is caught and logged, so this method can be called before registration or more
        // than once.
        try {
            getApplication<Application>().unregisterReceiver(mWifiDisconnectBroadcastReceiver)
        } catch (e: IllegalArgumentException) {
            McLog.e(TAG, "receiver not register")
        }
    }
}
