/*
 * Backs the unsafe Wi-Fi flow with three analytics events (start, skip, complete), a launch of the
 * system Wi-Fi settings, and a listener for a custom disconnect broadcast. threatTypeForAnalytics
 * is the shared label attached to every event, so it should be set before any of them fire. When
 * the broadcast arrives, the receiver publishes the completion event, opens the success screen and
 * posts true to the LiveData. registerWifiDisconnect and unregisterWifiDisconnect must be paired,
 * because both use the single receiver instance held here.
 */
package com.zenrivio.vpn.ui.unsafewifi

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.framework.NavigationUri
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.ui.utils.VpnAnalyticsConstants
import javax.inject.Inject

class WifiDisconnectViewModel @Inject constructor(application: Application) :
    AndroidViewModel(application) {
    /**
     * unregisterReceiver must get this same instance, so replacing it after registering would
     * leave the first receiver registered.
     */
    var mWifiDisconnectBroadcastReceiver: BroadcastReceiver = WifiDisconnectReceiver()
    /**
     * Only the receiver posts to it, always true, and nothing resets it to false.
     */
    val mWifiDisconnectLiveData = MutableLiveData<Boolean>()
    /**
     * Stays empty until the fragment copies an intent extra into it.
     */
    var threatTypeForAnalytics = ""

    private fun publishAnalyticsEvent(eventId: String, result: String) {
        // eventId fills three keys (event, hit_event_id, hit_action), and result becomes
        // hit_label_1.
        val data = HashMap<String, Any>().apply {
            put("event", eventId)
            put("hit_type", "event")
            put("hit_event_id", eventId)
            put("hit_feature", VpnAnalyticsConstants.SECURITY)
            put("hit_category_0", VpnAnalyticsConstants.PROTECTION)
            put("hit_action", eventId)
            put("hit_screen", "network_attack_safety_tips")
            put("hit_trigger", "network_connection")
            put("hit_engagement_interactive", 1)
            put("hit_label_1", result)
        }

        SendAnalyticsEvent(data).publish()
    }

    private fun goToDisconnetSuccessScreen() {
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            data = NavigationUri.VPN_DISCONNECT_WIFI_SUCCESS_SCREEN.getUri()
            // NEW_TASK is needed because the activity is started from the application context
            // rather than an activity.
            addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        or Intent.FLAG_ACTIVITY_NEW_TASK
            )
        }
        getApplication<Application>().startActivity(intent)
    }

    fun goToDisconnectWifiSettings() {
        // The event is published before the launch, so it is recorded even if startActivity then
        // fails.
        publishAnalyticsEvent("pps_wifi_disconnect_start", threatTypeForAnalytics)
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS).also {
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        getApplication<Application>().startActivity(intent)
    }

    fun sendCancelEvent() {
        publishAnalyticsEvent("pps_wifi_disconnect_skip", threatTypeForAnalytics)
    }

    fun registerWifiDisconnect(): LiveData<Boolean> {
        val filter = IntentFilter().apply {
            addAction("com.pps.action.wifi.disconnect")
        }
        // Registers on the application context, so the listener is not bound to any one activity.
        getApplication<Application>().registerReceiver(mWifiDisconnectBroadcastReceiver, filter)
        return mWifiDisconnectLiveData
    }

    fun unregisterWifiDisconnect() {
        // Android throws IllegalArgumentException if this receiver is not currently registered.
        getApplication<Application>().unregisterReceiver(mWifiDisconnectBroadcastReceiver)
    }

    inner class WifiDisconnectReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            McLog.d(TAG, "disconnect broadcast received")
            publishAnalyticsEvent("pps_wifi_disconnect_complete", threatTypeForAnalytics)
            goToDisconnetSuccessScreen()
            // postValue delivers asynchronously, so observers see true only after the success
            // screen launch has been requested.
            mWifiDisconnectLiveData.postValue(true)
        }
    }

    companion object {
        private const val TAG = "WifiDisconnectViewModel"
    }
}
