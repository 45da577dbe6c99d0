/*
 * Decides from the configured connection rule and the Wi-Fi security whether to auto-start the
 * VPN, starts it after a delay, and reports the result as analytics once a status broadcast
 * arrives. applyAutoConnectRules checks blocking and the rule through shouldSkipAutoConnection,
 * may publish an insecure Wi-Fi notification event, and then schedules startVpnIfNotConnected.
 * That method registers the status receiver just before calling startVPN, and the receiver
 * unregisters itself on each status it handles, so every start registers it again. Separately,
 * updateFilterPodSettings sends one key/value setting with an HMAC-signed header and reports the
 * outcome through provider callbacks and an "SB_FilterPod" broadcast.
 */
package com.zenrivio.vpn

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Base64

import androidx.annotation.VisibleForTesting

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.event.OpenWifiProtectedNotificationEvent
import com.zenrivio.vpn.provider.ExternalDependencyProvider
import com.zenrivio.vpn.provider.cloudservice.FilterPodApi
import com.zenrivio.vpn.utils.CountryNameUtils
import com.zenrivio.vpn.utils.LocationDetailUtils

import java.util.Timer
import java.util.TimerTask

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VpnConnectionRulesManagerImpl @Inject constructor(
        private val application: Application,
        private val vpnManager: VPNManagerUI,
        private val appStateManager: AppStateManager,
        private val externalDependencyProvider: ExternalDependencyProvider,
        private val filterPodApi: FilterPodApi,
        mFeatureManager: FeatureManager) : VpnConnectionRulesManager {

    private val featureManager = mFeatureManager
    /**
     * One receiver instance is reused across starts: registerVpnStartReceiver registers it and the
     * inner class unregisters it, so registrations and unregistrations must stay paired.
     */
    var mVpnStatusBroadcastReceiver: BroadcastReceiver = VpnStatusBroadcastReceiver()

    /**
     * The VPN is blocked until setup is complete, or when data is not unlimited and no bandwidth
     * remains. For example, isDataUnlimited false with vpnBandWidthRemaining 0 blocks it, while
     * unlimited data ignores the remaining bandwidth.
     */
    private fun isVpnBlocked(): Boolean {
        return !appStateManager.vpnSetupComplete || (!appStateManager.isDataUnlimited &&
                appStateManager.vpnBandWidthRemaining == 0)
    }

    /**
     * This is called only right before startVPN, so the receiver is listening only for the outcome
     * of that start.
     */
    private fun registerVpnStartReceiver() {
        val filter = IntentFilter("com.zenrivio.pps.vpn.start")
        application.registerReceiver(mVpnStatusBroadcastReceiver, filter)
    }

    /**
     * The status values sent by this class are "connected", "disconnected" and "error", and the
     * message may be null.
     */
    private fun sendFilterPodBroadcast(status: String, message: String?) {
        McLog.d(TAG, "invoking broadcast for filter pod")
        val intent = Intent()
        intent.action = "SB_FilterPod"
        intent.putExtra("status", status)
        intent.putExtra("errorMsg", message)
        application.sendBroadcast(intent)
    }

    /**
     * A true result means skip. Blocking is checked first and overrides every rule.
     * "Weak_Wifi_Security" skips on a secure network. "Turn_On_When_Vpn_Need" skips unless the
     * user started the VPN manually. Any other rule, including "All_The_Time_VPN" or an empty
     * string, never skips here.
     */
    @VisibleForTesting
    private fun shouldSkipAutoConnection(isSecureConnection: Boolean,
                                         vpnConnectionRules: String): Boolean {
        if (isVpnBlocked()) {
            return true
        }
        return if (vpnConnectionRules == "Weak_Wifi_Security") {
            isSecureConnection
        } else {
            if (vpnConnectionRules == "Turn_On_When_Vpn_Need") {
                val isVpnTurnedOnManually = appStateManager.isVPNStartedManually
                McLog.d(TAG,
                        "skipAutoConnection() isVPNStartedManually $isVpnTurnedOnManually")
                !isVpnTurnedOnManually
            } else {
                false
            }
        }
    }

    /**
     * The state is checked twice: once with needToStartVpn before scheduling, and again with
     * isVPNConnected inside the task, because the VPN may have connected during the delay.
     */
    private fun startVpnIfNotConnected(isManualAutoConnect: Boolean) {
        val needToStartVpn = needToStartVpn()
        McLog.d(TAG, "startVpnIfNotConnected() needToStartVpn : $needToStartVpn")
        if (!needToStartVpn) {
            return
        }
        // Each call creates a new Timer whose thread runs the task once, 4000 ms later.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                // Start VPN only if it is not connected yet.
                if (!vpnManager.isVPNConnected()) {
                    registerVpnStartReceiver()
                    vpnManager.startVPN()
                }
            }
        }, 4000)
    }

    /**
     * Start auto connect based on
     * 1. Turn on when VPN need.
     * 2. All the time VPN.
     * 3. Weak Wi-Fi security.
     */
    override fun applyAutoConnectRules(isSecureConnection: Boolean) {
        // A null rule makes the !! below throw a NullPointerException, which is not caught in this
        // method.
        val vpnConnectionRules = externalDependencyProvider.vpnConnectionRules
        McLog.d(TAG, "applyAutoConnectRules() rules "
                + vpnConnectionRules + ", isSecureConnection : $isSecureConnection")
        if (shouldSkipAutoConnection(isSecureConnection, vpnConnectionRules!!)) {
            McLog.d(TAG, "applyAutoConnectRules() skipAutoConnection ")
            return
        }
        // Only these three rules lead to a start. An unrecognised or empty rule passes the skip
        // check but starts nothing.
        if (vpnConnectionRules == "Turn_On_When_Vpn_Need" ||
                vpnConnectionRules == "All_The_Time_VPN" ||
                 vpnConnectionRules == "Weak_Wifi_Security") {
            // The notification depends on the connection being insecure and on notifications being
            // enabled, but the start below is attempted for every non-skipped rule, whatever the
            // security.
            if (!isSecureConnection) {
                if (externalDependencyProvider!!.isVpnNotificationEnabled) {
                    showVpnConnectedNotificationWithInsecureWifi()
                }
            }
            startVpnIfNotConnected(
                "Turn_On_When_Vpn_Need" == vpnConnectionRules
            )
        }
    }

    fun getConnectedCountryName(): String {
        return try {
            // A code missing from the map makes !! throw. The exception is caught and an empty
            // string is returned, and sendEvent then omits label 6.
            return CountryNameUtils.countryMap.get(appStateManager.mPreviousCountry)!!
        } catch (e: Exception) {
            ""
        }

    }

    fun getCurrentCountryName(): String {
        val countryCode = LocationDetailUtils.getCurrentCountryCode(application)
        return LocationDetailUtils.getCountryName(countryCode)
    }

    /**
     * Signs the UTF-8 bytes of str with HMAC-SHA256, keyed by the bytes of SECRET_KEY. The 32-byte
     * MAC is Base64-encoded without line breaks into 44 characters, so it fits on one header line.
     */
    fun getHashedToken(str: String): String? {
        val hmacSHA256 = "HmacSHA256"
        val sha256_HMAC = Mac.getInstance(hmacSHA256)
        val secret_key = SecretKeySpec(SECRET_KEY.toByteArray(), hmacSHA256)
        sha256_HMAC.init(secret_key)
        return Base64.encodeToString(sha256_HMAC.doFinal(str.toByteArray()), Base64.NO_WRAP)
    }

    @VisibleForTesting
    fun getProductVpnStatus(): String {
        // An empty rule gives "manual", "Weak_Wifi_Security" gives "weak_wifi_security", and any
        // other non-empty rule gives "auto". A null rule throws at the !!.
        return if (externalDependencyProvider!!.vpnConnectionRules!!.isEmpty()) {
            "manual"
        } else {
            if (externalDependencyProvider!!.vpnConnectionRules == "Weak_Wifi_Security")
                "weak_wifi_security" else "auto"
        }
    }

    fun isFeatureEnabled(feature: Feature): Boolean {
        return featureManager.isFeatureVisible(feature)
    }

    /**
     * Both checks are needed so that a start already in progress is not duplicated by a second
     * startVPN.
     */
    fun needToStartVpn(): Boolean {
        return !vpnManager.isVPNConnected()    // Start vpn if not connected
                && !vpnManager.isVPNConnectionInProgress()    // Start vpn if connection is not in progress
    }

    override fun reStartVPN(isUpgrade: Boolean) {
        McLog.d(TAG, "reStartVPN()")
        // Runs in a new scope on the Default dispatcher. The Deferred is discarded, so the caller
        // does not wait and any failure is not seen by the caller.
        CoroutineScope(Dispatchers.Default).async {
            // The upgrade path is taken only when the VPN was not started manually. Otherwise the
            // authentication is cleared before authenticating again.
            if (isUpgrade && !appStateManager.isVPNStartedManually) {
                vpnManager.startVPNForUpgrade()
            } else {
                vpnManager.clearAuthentication()
                vpnManager.authenticate()
            }
        }
    }

    fun sendEvent(eventId: String, result: String, vpnStatus: String) {
        val routeAction = if (isFeatureEnabled(Feature.PROTECTION_SCORE))  "protection_score" else ""
        val locationCode = getCurrentCountryName()
        val vpnConnectedCountry = getConnectedCountryName()
        val map = HashMap<String, Any>()
        map["event"] = eventId
        map["hit_event_id"] = eventId
        map["hit_feature"] = "security"
        map["hit_category_0"] = "protection"
        // hit_category_1 is added only when the PROTECTION_SCORE feature is visible. Labels 5 and
        // 6 are likewise added only when their country names are non-empty.
        if(routeAction.isNotBlank())
            map["hit_category_1"] =  routeAction
        map["hit_action"] = eventId
        // The trigger records the current rule, mapped through getProductVpnStatus.
        map["hit_trigger"] = getProductVpnStatus()
        map["hit_engagement_interactive"] = 0
        map["hit_label_0"] = result
        map["hit_label_1"] = vpnStatus
        if (locationCode.isNotEmpty()) {
            map["hit_label_5"] = locationCode
        }
        if (vpnConnectedCountry.isNotEmpty()) {
            map["hit_label_6"] = vpnConnectedCountry
        }
        SendAnalyticsEvent(map).publish()
    }

    fun showVpnConnectedNotificationWithInsecureWifi() {
        // The id, title and message come from resources. The event carries them together with the
        // "open_wifi_protected" tag.
        val id = application.resources.getInteger(R.integer.wifi_ntf_id)
        val message = application.resources.getString(
            R.string.vpn_connected_Weak_wifi_notification_content
        )
        val title = application.resources.getString(
            R.string.vpn_connected_wifi_notification_title
        )
        val eventValue = OpenWifiProtectedNotificationEvent(id, title, message, "open_wifi_protected")
        eventValue.publish()
    }

    fun unregisterVPNBroadcast() {
        // Context.unregisterReceiver throws IllegalArgumentException when the receiver is not
        // registered, so this must follow a matching registerVpnStartReceiver.
        application!!.unregisterReceiver(mVpnStatusBroadcastReceiver)
    }

    inner class VpnStatusBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing intent or extra counts as "DISCONNECTED", so it unregisters and reports
            // "off".
            val status = intent?.getStringExtra("event_type") ?: "DISCONNECTED"
            McLog.d(TAG, "onReceive() VPN State: $status")
            when (status) {
                "CONNECTED" -> {
                    // Publishes two attribute events, then unregisters, then sends the connected
                    // event. VPN_Auto_Status is true only when the status string is "auto".
                    val vpnStatus = getProductVpnStatus()
                    val userAttributeValue = HashMap<String, Any>()
                    userAttributeValue["userAttribute"] = "userAttribute"
                    userAttributeValue["product_vpn_status"] = vpnStatus
                    SendAnalyticsEvent(userAttributeValue).publish()
                    val userAttributeValueToMoE = HashMap<String, Any>()
                    userAttributeValueToMoE["userAttributeToMoE"] = ""
                    userAttributeValueToMoE["VPN_Auto_Status"] = vpnStatus ==
                            "auto"
                    SendAnalyticsEvent(userAttributeValueToMoE).publish()

                    unregisterVPNBroadcast()
                    sendEvent("pps_vpn_connected", "success", "on")
                }
                "DISCONNECTED" -> {
                    unregisterVPNBroadcast()
                    sendEvent("pps_vpn_connected", "success", "off")
                }
                "ERROR", "NO_NETWORK" -> {
                    unregisterVPNBroadcast()
                }
                "NO_VPN_OVER_CELLULAR_NETWORK" -> {
                    unregisterVPNBroadcast()
                }
            }
        }
    }

    /**
     * This method will update the browser's safe browsing status.
     * If value is 1, safe browsing is enabled. Otherwise, safe browsing is disabled.
     * @param key     key represents the setting which needs to be update.
     * @param value   value represents turned on or off. 1 represents on and
     * 0 represents off for 'safe browsing'.
     */
        override fun updateFilterPodSettings(key: String?, value: String?, manualFlow: Boolean) {
        // With no network the method returns without any callback or broadcast, so the provider's
        // filter pod state is left unchanged.
        if (!OkhttpUtils.isNetworkConnected(application)) {
            McLog.d(TAG, "updateFilterPodSettings No network")
            return
        }
        try {
            // A non-numeric value makes toInt throw NumberFormatException, which the catch below
            // reports as an error. For example, key "sb" with value "1" serialises to {"sb":1}.
            // That string is signed, and the same map is sent as the body.
            val browserMap: MutableMap<String?, Int?> = mutableMapOf(key to value?.toInt())
            val encodedJsonString: String = Gson().toJson(browserMap);
            val hashedToken = getHashedToken(encodedJsonString)
            // The header is the literal "mfe-hmac " followed by the Base64 HMAC.
            val token = "mfe-hmac $hashedToken"
            McLog.d(TAG, "token : ***")
            filterPodApi.updateFilterPodSettings(token, browserMap)
                    .enqueue(object : Callback<Void> {
                        // A transport failure sets the connected and VPN callbacks to false, sets
                        // the manual flag only in the manual flow, and broadcasts the throwable's
                        // message.
                        override fun onFailure(call: Call<Void>, t: Throwable) {
                            McLog.d(TAG, "failure occured in filter pod api for key $key")
                            externalDependencyProvider!!.filterPodSbConnectedUpdate(false)
                            if (manualFlow) {
                                externalDependencyProvider!!.filterPodSbManuallyUpdate(false)
                            }
                            externalDependencyProvider!!.filterPodSbVPNCallback(false)
                            sendFilterPodBroadcast("error", t.message)
                        }

                        override fun onResponse(
                                call: Call<Void>,
                                response: Response<Void>
                        ) {
                            if (response.isSuccessful) {
                                McLog.d(TAG, "success occured in filter pod api for key $key")
                                // Only the exact string "1" counts as turning on. On that path the
                                // manual flag is set true even when manualFlow is false.
                                if (value == "1") {
                                    McLog.d(TAG, "Turn on safeBrowsing in filterPod condition $value")
                                    externalDependencyProvider!!.filterPodSbConnectedUpdate(true)
                                    externalDependencyProvider!!.filterPodSbManuallyUpdate(true)
                                    externalDependencyProvider!!.filterPodSbVPNCallback(true)
                                    sendFilterPodBroadcast("connected", "success")
                                } else {
                                    McLog.d(TAG, "Turn off safeBrowsing in filterPod condition $value")
                                    externalDependencyProvider!!.filterPodSbConnectedUpdate(false)
                                    if (manualFlow) {
                                        externalDependencyProvider!!.filterPodSbManuallyUpdate(false)
                                    }
                                    externalDependencyProvider!!.filterPodSbVPNCallback(false)
                                    sendFilterPodBroadcast("disconnected", "failed")
                                }
                                // The body type is Void, so the raw response is closed here to
                                // release the connection. A failure to close is only logged.
                                try {
                                    response.raw().close()
                                } catch (e: Exception) {
                                    McLog.d(TAG, "exception occured in success api while parsing in filter pod api for key $key exc $e")
                                }
                            } else {
                                McLog.d(TAG, "failure occured in filter pod api for key $key")
                                externalDependencyProvider!!.filterPodSbConnectedUpdate(false)
                                if (manualFlow) {
                                    externalDependencyProvider!!.filterPodSbManuallyUpdate(false)
                                }
                                externalDependencyProvider!!.filterPodSbVPNCallback(false)
                                // The error body is read to a string before it is closed, because
                                // it cannot be read after closing.
                                val errorMsg = response.errorBody()?.string()
                                OkhttpUtils.closeErrorBody(response.errorBody())
                                sendFilterPodBroadcast("error", errorMsg)
                            }
                        }
                    })
        } catch (e: Exception) {
            McLog.e(TAG, "updateFilterPodSettings() exception : " + e.message + " for key " + key)
            externalDependencyProvider!!.filterPodSbConnectedUpdate(false)
            if (manualFlow) {
                externalDependencyProvider!!.filterPodSbManuallyUpdate(false)
            }
            externalDependencyProvider!!.filterPodSbVPNCallback(false)
            sendFilterPodBroadcast("error", e.message)
        }
    }

    companion object {
        const val TAG = "VpnConnectionRulesManagerImpl"
        /**
         * The bytes of this string are the HMAC key used by getHashedToken.
         */
        const val SECRET_KEY = "FILTERPOD_HMAC_KEY"
    }
}
