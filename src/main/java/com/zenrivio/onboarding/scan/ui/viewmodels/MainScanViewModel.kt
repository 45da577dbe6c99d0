/*
 * Supplies the main scan screen with network state, onboarding status and feature visibility, and
 * posts the protection-score celebration event when a device scan starts. Network answers come
 * from system services on each call, using the context the caller passes. Scan and onboarding
 * flags are read from and written to the shared app state manager. A scan state handler built per
 * call also receives that manager, so the first-scan marker is kept there and not in this view
 * model.
 */
package com.zenrivio.onboarding.scan.ui.viewmodels

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.android.sdk.analytics.ScreenAnalytics
import com.zenrivio.vsm.analytics.AVAnalyticsConstants
import com.zenrivio.vsm.fw.scan.VSMScanStateHandler
import javax.inject.Inject

class MainScanViewModel @Inject constructor(
    context: Application,
    var mStateManager: AppStateManager,
    private val featureManager: FeatureManager
) : AndroidViewModel(context) {

    companion object {
        private const val TAG = "MainScanViewModel"
    }

    /**
     * Returns null when context is null. Otherwise it asks the application context's WifiManager
     * for the current connection, so no activity context is held.
     */
    fun getConnectionInfo(context: Context?): WifiInfo? {
        var wifiInfo: WifiInfo? = null
        context?.let {
            val wm = it.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            wifiInfo = wm.connectionInfo
        }
        return wifiInfo
    }

    /**
     * Checks visibility only. Unlike the scan fragment model, it does not also require the feature
     * manager's enabled flag.
     */
    private fun isFeatureEnabled(feature: Feature): Boolean =
        featureManager.isFeatureVisible(feature)

    /**
     * Only logs the flag. The context is ignored and no state changes.
     */
    fun initialize(context: Context, includeDatEvent: Boolean) {
        //no initialization needed
        McLog.d(TAG, "initialize called includeDatEvent:$includeDatEvent")
    }

    fun isFeaturesEnabled(features:List<Feature>): Boolean {
        return featureManager.isFeaturesVisible(features)
    }

    fun isOnBoardingCompleted(): Boolean {
        return mStateManager.onBoardingStatus;
    }

    /**
     * True only while the active network is a Wi-Fi network, not merely while Wi-Fi is switched on.
     */
    fun isWiFiConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, getNetworkCapabilities yields null, and the comparison with true
        // then returns false.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
    }

    /**
     * Synchronized on this view model, so overlapping calls run the first-scan check and the
     * publish one after another instead of interleaving.
     */
    @Synchronized
    fun publishVSMScanStarted() {

        // Skip posting analytics for child flow
        if (mStateManager.isChildFlow) {
            return
        }

        // The feature check comes after the child-flow return, so child flows never reach the
        // state handler.
        val protectionScoreEnabled = isFeatureEnabled(Feature.PROTECTION_SCORE)
        McLog.d(TAG, "publishVSMScanStarted: Posting event. Protection score enabled:$protectionScoreEnabled")

        if(protectionScoreEnabled) {
            val scanStateHandler = VSMScanStateHandler(mStateManager,featureManager)

            // Celebration event is posted only when this is the first scan start
            val isFirstScan = scanStateHandler.setFirstTimeScanStarted()
            if (isFirstScan) {
                ScreenAnalytics(
                    AVAnalyticsConstants.AV_SCREEN_NAME_CELEBRATION,
                    "life_cycle",
                    AVAnalyticsConstants.AV_CELEBRATION_CATEGORY,
                    "card",
                    AVAnalyticsConstants.AV_BOTTOM_SHEET,
                    AVAnalyticsConstants.AV_CELEBRATION_DETAIL,
                    "screen",
                    false,
                    null,
                    AVAnalyticsConstants.AV_ONBOARDING
                ).publish()
            }
        }
    }

    /**
     * Stores the caller's flag on the shared state manager; this model never reads it back.
     */
    fun setIsFirstVSMScanDone(isDeviceScanDone: Boolean) {
        mStateManager.isFirstTimeVSMScanDone = isDeviceScanDone
    }

}
