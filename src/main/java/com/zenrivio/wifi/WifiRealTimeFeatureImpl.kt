/*
 * Drives the Wi-Fi real-time feature through the RealTimeFeatureImpl lifecycle. init creates a
 * WifiServiceHandler, registers a ConnectivityManager network callback, marks the feature
 * available and notifies the registered callback. executeAction then queues each action on the
 * service handler until that handler is initialized. The network callback writes Wi-Fi state codes
 * to AppLocalStateManager and publishes connect or disconnect events once onboarding is done.
 * Stopping runs cleanUp, which unregisters the network callback and clears availability.
 * registerCallback must precede init for the initialization notice to reach anyone.
 */
package com.zenrivio.wifi

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.android.mcafee.features.Feature
import com.android.mcafee.init.BackgroundInitializer
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.service.RealTimeFeatureCallback
import com.android.mcafee.service.RealTimeFeatureImpl
import com.android.mcafee.service.RealTimeFeatures
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.wifi.events.OnSecureWifiConnectEvent
import com.zenrivio.wifi.events.OnWifiDisconnectEvent
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WifiRealTimeFeatureImpl @Inject constructor(mContext: Application, mAppLocalStateManager: AppLocalStateManager, mAppStateManager: AppStateManager) : RealTimeFeatureImpl(mContext) {

    /**
     * onAvailable clears isFromWifi and writes code 1, publishing the connect event only when
     * onboarding status is set.
     */
    private val networkCallback: NetworkCallback = object : NetworkCallback() {
        override fun onAvailable(network: Network) {
            McLog.d(TAG, "networkCallBack() onAvailable()")
            appStateManager.isFromWifi = false
            localStateManager.wifiState = 1
            if (appStateManager.onBoardingStatus)
                OnSecureWifiConnectEvent().publish()
        }

        // When isFromWifi is set, a lost network is ignored; otherwise code 4 is written and,
        // after onboarding, a disconnect event is published.
        override fun onLost(network: Network) {
            McLog.d(TAG, "networkCallBack() onLost()")
            if (!appStateManager.isFromWifi) {
                localStateManager.wifiState = 4
                if (appStateManager.onBoardingStatus)
                    OnWifiDisconnectEvent().publish()
            }
        }
    }

    /**
     * Assigned in the init block; the callback bodies read these fields only when invoked after
     * registration, by which time they are set.
     */
    private var localStateManager: AppLocalStateManager
    private var appStateManager: AppStateManager
    /**
     * Set only in connect(); unregistering before then throws inside the try and is caught and
     * logged.
     */
    private lateinit var connectivityManager: ConnectivityManager
    private var serviceHandler: WifiServiceHandler? = null
    private var available = false
    private var callback: RealTimeFeatureCallback? = null

    /**
     * True when the ledger holds either onboarding state; a null ledger gives false.
     */
    private fun hasOnboardingState(ledgerManager: LedgerManager?): Boolean {
        return (ledgerManager != null && ledgerManager.isStatePresent("anonymous_onboarding_completed")
                || ledgerManager != null && ledgerManager.isStatePresent("user_authenticated"))
    }

    private fun isEulaAccepted(ledgerManager: LedgerManager?): Boolean {
        return ledgerManager != null && ledgerManager.isStatePresent("eula_accepted")
    }

    private fun connect() {
        appStateManager.isFromWifi = false
        McLog.d(TAG, "connect() called")
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        registerNetworkCallback()
    }

    /**
     * For any action except stop, when the VPN feature is not visible, scanning is first stopped
     * and the callback told true. Example: a start action without VPN stops, reports true, then
     * registers a new start.
     */
    private fun handleAction(action: String?) {
        if (!ACTION_STOP_REALTIME_WIFI_SCAN.equals(action)) {
            val vpnEnabled = serviceHandler?.mFeatureManager?.isFeatureVisible(Feature.VPN) == true
            if (!vpnEnabled) {
                stopRealTimeScan()
                callback?.onRealTimeFeatureActionExecuted(RealTimeFeatures.WIFI, true)
            }
        }
        when (action) {
            ACTION_STATUS_WIFI_SCAN -> {
                serviceHandler?.mWiFiStateDispatcher?.status()
                callback?.onRealTimeFeatureActionExecuted(RealTimeFeatures.WIFI, false)
            }
            ACTION_START_REALTIME_WIFI_SCAN -> startRealTimeScan()
            ACTION_STOP_REALTIME_WIFI_SCAN -> {
                stopRealTimeScan()
                callback?.onRealTimeFeatureActionExecuted(RealTimeFeatures.WIFI, true)
            }
        }
    }

    private fun registerNetworkCallback() {
        val builder = NetworkRequest.Builder()
        // For SMB subscriptions the single request requires both Wi-Fi and cellular transports;
        // otherwise it requires Wi-Fi only.
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        if (appStateManager.isSmbSubscription)
            builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        // The list holds one request; each registration failure is logged and skipped.
        val networkRequests = listOf(
                builder.build())
        for (nr in networkRequests) {
            try {
                connectivityManager.registerNetworkCallback(nr, networkCallback)
            } catch (e: Exception) {
                McLog.e(TAG, "registerNWCB:" + e.message)
            }
        }
    }

    /**
     * Deferred until background initialization completes; the dispatcher starts only with an
     * onboarding state and an accepted EULA, while the callback hears false in every case.
     */
    private fun startRealTimeScan() {
        serviceHandler?.mBackgroundInitializer?.register(object : BackgroundInitializer.OnInitializeListener {
            override fun onInitializeCompleted() {
                McLog.d(TAG, "start Real Time Scan")
                val ledgerManager: LedgerManager? = serviceHandler?.mBackgroundInitializer?.mLedgerManager
                if (hasOnboardingState(ledgerManager)) {
                    if (isEulaAccepted(ledgerManager)) {
                        serviceHandler?.mWiFiStateDispatcher?.init()
                    }
                }
                callback?.onRealTimeFeatureActionExecuted(RealTimeFeatures.WIFI, false)
            }
        })
    }

    /**
     * After this, isAvailable returns false and the network callback is unregistered.
     */
    private fun stopRealTimeScan() {
        serviceHandler?.mWiFiStateDispatcher?.stop()
        cleanUp()
    }

    private fun unregisterNetworkCallback() {
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            McLog.e(TAG, "unRegisterNetworkCallBack: " + e.stackTrace)
        }
    }

    override fun isAvailable(): Boolean = available

    override fun cleanUp() {
        McLog.d(TAG, "cleanUp() called")
        appStateManager.isFromWifi = false
        available = false
        unregisterNetworkCallback()
    }

    /**
     * Before init, serviceHandler is null and the action is dropped.
     */
    override fun executeAction(action: String?, intent: Intent?) {
        McLog.d(TAG, "executeAction called: $action")
        val runnable = Runnable { handleAction(action) }
        serviceHandler?.executeWhenInitialized(runnable)
    }

    /**
     * The handler is created and initialized before connect registers the network callback;
     * available turns true only after both.
     */
    override fun init() {
        serviceHandler = WifiServiceHandler(context)
        serviceHandler!!.initialize()
        connect()
        available = true
        callback?.onRealTimeFeatureInitialized(RealTimeFeatures.WIFI)
    }

    override fun registerCallback(realTimeFeatureCallback: RealTimeFeatureCallback) {
        callback = realTimeFeatureCallback
    }

    override fun unregisterCallback() {
        callback = null
    }

    companion object {
        private const val TAG = "WifiRealTimeFeatureImpl"
        const val ACTION_START_REALTIME_WIFI_SCAN = "com.zenrivio.pps.wifi.action.start"
        const val ACTION_STOP_REALTIME_WIFI_SCAN = "com.zenrivio.pps.wifi.action.stop"
        const val ACTION_STATUS_WIFI_SCAN = "com.zenrivio.pps.wifi.action.status"
    }

    /**
     * Runs after the property initializers, including the networkCallback object, which is safe
     * because its methods run only after registration.
     */
    init {
        localStateManager = mAppLocalStateManager
        appStateManager = mAppStateManager
    }
}
