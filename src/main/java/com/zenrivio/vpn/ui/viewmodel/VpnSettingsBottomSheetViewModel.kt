/*
 * Turns VPN status broadcasts into LiveData states for a settings bottom sheet and reports
 * connection changes to analytics. Callers get the state stream from registerVPNCallBack, which
 * registers the inner receiver on the application context, and should call unregisterVPNCallBack
 * to detach it. The receiver maps each "event_type" extra to a VPNState posted with postValue,
 * while geo-location errors go to mErrorState instead. Connected and disconnected events also
 * publish a user attribute and a "pps_vpn_connected" event that carries the current and previously
 * connected country names. Auto-connect and notification settings are read and written straight
 * through AppStateManager.
 */
package com.zenrivio.vpn.ui.viewmodel

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.ui.utils.CountryFlagUtils
import com.zenrivio.vpn.ui.utils.LocationDetailUtils
import com.zenrivio.vpn.ui.utils.VpnAnalyticsConstants
import javax.inject.Inject

class VpnSettingsBottomSheetViewModel @Inject constructor(
    application: Application,
    var mStateManager: AppStateManager,
    var mFeatureManager: FeatureManager
) : AndroidViewModel(application) {

    /**
     * Values the receiver posts; each matches the "event_type" string of the same name.
     */
    enum class VPNState {
        NO_NETWORK,
        CONNECTING,
        INITIALIZING,
        ERROR,
        DISCONNECTED,
        CONNECTED
    }

    /**
     * Updated only through postValue, so when several posts arrive before the main thread runs,
     * observers see only the latest value.
     */
    val mVpnStateLiveData = MutableLiveData<VPNState>()

    /**
     * Only ever posted true, and only for geo-location errors; nothing in this class sets it back
     * to false.
     */
    val mErrorState = MutableLiveData<Boolean>()

    /**
     * Broadcast to get the vpn status
     */
    var mVpnStatusBroadcastReceiver: BroadcastReceiver = VpnStatusBroadcastReceiver()

    /**
     * Broadcast receiver implementation to get the status of VPN
     * like connecting, connected, disconnected.
     */
    inner class VpnStatusBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            // A missing intent or extra counts as DISCONNECTED, which also sends the not_connected
            // attribute and an "off" event. Event types not listed below match no branch and are
            // ignored.
            val eventType =
                intent?.getStringExtra("event_type") ?: "DISCONNECTED"
            McLog.d("VPN", "VPN UI State: $eventType")
            when (eventType) {
                "INITIALIZING" -> {
                    mVpnStateLiveData.postValue(VPNState.INITIALIZING)
                }
                "CONNECTING" -> {
                    mVpnStateLiveData.postValue(VPNState.CONNECTING)
                }
                "CONNECTED" -> {
                    // The connected event carries the default status "success" with hit_label_1
                    // "on".
                    sendVpnStatusUserAttributes("connected")
                    mVpnStateLiveData.postValue(VPNState.CONNECTED)
                    publishConnectedEvent(vpnStatus = "on")
                }
                "DISCONNECTED" -> {
                    sendVpnStatusUserAttributes("not_connected")
                    mVpnStateLiveData.postValue(VPNState.DISCONNECTED)
                    // With the defaults this reports status "success" and vpnStatus "off".
                    publishConnectedEvent()
                }
                "NO_NETWORK" -> {
                    mVpnStateLiveData.postValue(VPNState.NO_NETWORK)
                    // Besides the state, this can also publish failure analytics, depending on the
                    // message filter in handleErrorIntent.
                    handleErrorIntent(intent)
                }
                "ERROR" -> {
                    // Runs before the split below, so failure analytics are sent for geo-location
                    // errors as well. Example: error_code "451" posts true to mErrorState and
                    // leaves mVpnStateLiveData unchanged.
                    handleErrorIntent(intent)
                    val errorCode = intent?.getStringExtra("error_code") ?: ""
                    val error_msg = intent?.getStringExtra("error_msg") ?: ""
                    // Geo-location errors are reported through the error state instead of the VPN state
                    if (errorCode.contains("451") || error_msg.contains("POLAR_API_GEO_LOC_ERROR")) {
                        mErrorState.postValue(true)
                    } else {
                        mVpnStateLiveData.postValue(VPNState.ERROR)
                    }
                }
            }
        }
    }

    /**
     * Used below to decide whether the protection score category goes into the connected event.
     */
    fun isFeatureEnabled(feature: Feature): Boolean {
        return mFeatureManager.isFeatureVisible(feature)
    }

    /**
     * State of the vpn notification permission
     */
    fun isVpnNotificationEnabled(): Boolean {
        return mStateManager.isVpnNotificationSettingPermissionEnabled
    }

    /**
     * Register the broadcast to get the vpn status update
     */
    private fun registerVpnStatusBroadcast() {
        // Only one action is filtered; the actual status comes from the "event_type" extra.
        val filter = IntentFilter().apply {
            addAction("com.zenrivio.pps.vpn.start")
        }
        // From API 33 a context-registered receiver must declare whether it is exported;
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getApplication<Application>().registerReceiver(
                mVpnStatusBroadcastReceiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            getApplication<Application>().registerReceiver(mVpnStatusBroadcastReceiver, filter)
        }
    }

    /**
     * Register this broadcast to get the live data callback
     */
    fun registerVPNCallBack(): LiveData<VPNState> {
        // Registers on every call, so each call needs a matching unregisterVPNCallBack.
        registerVpnStatusBroadcast()
        return mVpnStateLiveData
    }

    /**
     * @param autoConnect enable or disable auto-connect
     */
    fun setAutoConnect(autoConnect: Boolean) {
        mStateManager.autoConnect = autoConnect
    }

    /**
     * To unregister the vpn status broadcast
     */
    fun unregisterVPNCallBack() {
        unregisterVPNBroadcast()
    }

    private fun unregisterVPNBroadcast() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so a repeated or early call is swallowed here.
            getApplication<Application>().unregisterReceiver(mVpnStatusBroadcastReceiver)
        } catch (e: Exception) {
            //no-op
        }
    }

    private fun handleErrorIntent(intent: Intent?) {
        if (intent != null) {
            // Missing extras become empty strings, which pass the filter below and still publish.
            val errorCode = intent.getStringExtra("error_code") ?: ""
            val error_msg = intent.getStringExtra("error_msg") ?: ""
            // Messages containing "ERROR" are not reported from here
            if (!error_msg.contains("ERROR") && !error_msg.contains("POLAR_API_ERROR")) {
                // The failure event keeps status "success" and sets vpnStatus to "failure"; an
                // ErrorActionAnalytics for the overview screen follows.
                publishConnectedEvent(vpnStatus = "failure")
                val analyticsEvent = ErrorActionAnalytics(
                    screenName = "vpn_vpn_overview",
                    errorCode = errorCode,
                    errorMessage = error_msg
                )
                analyticsEvent.publish()
            }
        }
    }

    private fun publishConnectedEvent(status: String = "success", vpnStatus: String = "off") {
        val isProtectionScoreEnable = isFeatureEnabled(Feature.PROTECTION_SCORE)
        val protectionScore =
            if (isProtectionScoreEnable) "protection_score" else ""
        // Current country goes to hit_label_5 and the stored previous country to hit_label_6; each
        // label is left out when its name is empty.
        val countryName =
            resolveCountryName(LocationDetailUtils.getCurrentCountryCode(getApplication()))

        val connectedCountryName: String = getConnectedCountryName()

        val map = HashMap<String, Any>()
        map["event"] = "pps_vpn_connected"
        map["hit_event_id"] = "pps_vpn_connected"
        map["hit_feature"] = VpnAnalyticsConstants.SECURITY
        map["hit_category_0"] = VpnAnalyticsConstants.PROTECTION
        // hit_category_1 is present only while PROTECTION_SCORE is visible.
        if (protectionScore.isNotEmpty()) {
            map["hit_category_1"] = protectionScore
        }
        map["hit_action"] = "pps_vpn_connected"
        map["hit_screen"] = VpnAnalyticsConstants.OVERVIEW
        map["hit_trigger"] = "manual"
        map["hit_engagement_interactive"] = 1
        map["hit_label_0"] = status
        map["hit_label_1"] = vpnStatus
        if (countryName.isNotEmpty()) {
            map["hit_label_5"] = countryName
        }
        if (connectedCountryName.isNotEmpty()) {
            map["hit_label_6"] = connectedCountryName
        }
        Command.publish(SendAnalyticsEvent(map))
    }

    private fun getConnectedCountryName(): String {
        val connectedCountryName: String = try {
            // Takes the second element of the countryMap pair for mPreviousCountry; a missing key
            // makes !! throw, and the catch turns that into "".
            val connectedCountry = mStateManager.mPreviousCountry
            CountryFlagUtils.countryMap[connectedCountry]?.second!!
        } catch (e: Exception) {
            ""
        }
        return connectedCountryName
    }

    private fun resolveCountryName(countryCode: String): String {
        return LocationDetailUtils.getCountryName(countryCode)
    }

    private fun sendVpnStatusUserAttributes(state: String) {
        val map = HashMap<String, Any>()
        // Marks the map as a user attribute update; product_vpn_connection_status is "connected"
        // or "not_connected".
        map["userAttribute"] = "userAttribute"
        map["product_vpn_connection_status"] = state
        Command.publish(SendAnalyticsEvent(map))
    }
}
