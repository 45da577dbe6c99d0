/*
 * Tracks the current Wi-Fi connection and the risk reported by the real-time scanner, and turns
 * them into a stored Wi-Fi state code, published UI events and analytics events. init starts
 * real-time scanning with this object as the scan observer and registers a WiFiStateMonitor
 * receiver that calls back onConnect and onDisconnect. Scan results arrive through onStart,
 * onScanned and onComplete, and onScanned passes the first reported risk to updateRiskState. That
 * method compares the new risk with currentRisk and either raises a new threat through
 * notifyThreat or re-applies the state for an unchanged one. connectedAP and currentRisk are the
 * shared state that status replays, and stop undoes init.
 */
package com.zenrivio.wifi

import android.app.Application
import android.content.IntentFilter
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Build
import com.android.mcafee.common.event.DeleteNotificationVSM
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.flow.FlowStateManager
import com.android.mcafee.init.BackgroundInitializer
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.wifi.ScanObserver
import com.zenrivio.sdk.wifi.WifiSecurityManager
import com.zenrivio.sdk.wifi.content.AccessPoint
import com.zenrivio.sdk.wifi.result.WifiReputation
import com.zenrivio.sdk.wifi.result.WifiRisk
import com.zenrivio.sdk.wifi.result.WifiRisk.RiskType
import com.zenrivio.wifi.events.OnSecureWifiConnectEvent
import com.zenrivio.wifi.events.OnWifiDisconnectEvent
import com.zenrivio.wifi.events.OpenWifiDetectedEvent
import com.zenrivio.wifi.events.SaveWifiStatus
import com.zenrivio.wifi.events.UnsafeWifiDetectedEvent
import com.zenrivio.wifi.safelist.SafelistService
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope gives one receiver and one scan registration per injector, guarded by the
 * started flag.
 */
@Singleton
class WiFiStateDispatcher @Inject constructor(
    private var mContext: Application,
    private val mWifiSecurity: WifiSecurityManager,
    private val mAppLocalStateManager: AppLocalStateManager
) : ScanObserver, WiFiStateMonitor.MonitorObserver {
    /**
     * Volatile so that a value written by one callback is visible to status and to other callbacks
     * on any thread; null means no known risk.
     */
    @Volatile private var currentRisk: WifiRisk? = null
    /**
     * Written only by onConnect and onDisconnect; public readers cannot change it.
     */
    var connectedAP: AccessPoint? = null
        private set
    /**
     * Kept so that stop can unregister the same receiver instance that init registered.
     */
    internal var mWifiStateMonitor: WiFiStateMonitor? = null

    // flag which tracks init and destroys states
    private val started = AtomicBoolean(false)

    /**
     * Field-injected after construction; any callback that runs before injection throws on these
     * lateinit fields.
     */
    @Inject
    lateinit var safelistService: SafelistService

    @Inject
    lateinit var flowStateManager: FlowStateManager

    @Inject
    lateinit var mFeatureManager: FeatureManager

    @Inject
    lateinit var mBackgroundInitializer: BackgroundInitializer

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    /**
     * Maps a stored security string to an analytics label, and anything unlisted falls back to "no
     * password". For example "wep" gives "wep", while "unknown" (notifyThreat's default) gives "no
     * password".
     */
    private fun toSecurityLabel(lastWifiThreatSecurity: String): String {
        return when (lastWifiThreatSecurity) {
            "no password" -> "no password"
            "unknown" -> "no password"
            "PSK" -> "psk"
            "WPA" -> "wep2"
            "wep" -> "wep"
            else -> "no password"
        }
    }

    /**
     * Maps a risk-type name to an analytics label, and unlisted names fall back to "Public Wi-Fi";
     * for example "Karma" gives "KARMA".
     */
    private fun toThreatLabel(lastWifiThreatType: String): String {
        return when (lastWifiThreatType) {
            "OpenWifi" -> "Public Wi-Fi"
            "Karma" -> "KARMA"
            "WepWifi" -> "Public Wi-Fi"
            "WPAWifi" -> "Public Wi-Fi"
            "ARPSpoofing" -> "ArpSpoofing"
            "SSLStrip" -> "SSLStrip"
            "SSLSplit" -> "SSLSplite"
            "NeighborSpoofing" -> "NeighborSpoofing(ipv6)"
            else -> "Public Wi-Fi"
        }
    }

    /**
     * A null risk means the scan found nothing: if connected, the state is marked secure (1) and a
     * secure-connect event is published. A non-null risk never lowers the level while connected.
     * If the prior level is 3 and the new one is 1, the prior risk is kept, it compares equal
     * below, and no new alert fires. onDisconnect clearing currentRisk is what lets the level drop
     * again.
     */
    private fun updateRiskState(riskParam: WifiRisk?) {
        val priorState = currentRisk
        var risk = riskParam
        McLog.d(TAG, "prior state : $priorState")
        if (risk == null) {
            connectedAP?.apply {
                // connected to a secure wifi
                mAppLocalStateManager.setCurrentWifiState(1)
                OnSecureWifiConnectEvent(this.ssid, this.bssid).publish()
                DeleteNotificationVSM("wifi").publish()
            } ?: run {
                McLog.d(TAG, "connected access point is null")
            }
            risk = null
        } else if (priorState != null) {
            if (risk.riskLevel.toInteger() < priorState.riskLevel.toInteger()) {
                risk = priorState
            }
        }
        McLog.d(TAG, "Current state : $risk")
        // The return inside these inline lambdas exits updateRiskState itself, so a safelisted
        // SSID for this risk type skips the rest and leaves currentRisk unchanged.
        connectedAP?.apply {
            risk?.riskType?.let {
                if (safelistService.isSafelisted(this.ssid, it)) {
                    // connected to a secure wifi
                    mAppLocalStateManager.setCurrentWifiState(1)
                    DeleteNotificationVSM("wifi").publish()
                    OnSecureWifiConnectEvent(this.ssid, this.bssid).publish()
                    return
                }
            }
        }
        // A risk that differs by equality is stored and alerted with analytics; an unchanged one
        // only re-sets state 3 for open/WEP or 2 otherwise and saves the SSID's status.
        if (currentRisk != risk) {
            currentRisk = risk
            risk?.let {
                notifyThreat(it, true)
            }
        } else {
            risk?.let {
                when (it.riskType) {
                    // connected to an open wifi
                    RiskType.OpenWifi -> mAppLocalStateManager.setCurrentWifiState(3)
                    RiskType.WepWifi -> mAppLocalStateManager.setCurrentWifiState(3)
                    // connected to an unsecure wifi
                    else -> mAppLocalStateManager.setCurrentWifiState(2)
                }
                connectedAP?.let {
                    SaveWifiStatus(it.ssid).publish()
                }
            }
        }
        McLog.d(TAG, "prior state while exiting: $currentRisk")
    }

    private fun isEulaAccepted(): Boolean {
        // The EULA counts as accepted once the ledger holds the "eula_accepted" state.
        return mBackgroundInitializer.mLedgerManager.isStatePresent("eula_accepted")
    }


    private fun isWifiScanEnabled(): Boolean {
        // Only the first element of the returned pair, the enabled flag, is used.
        return mFeatureManager.isFeatureEnabled(Feature.WIFI_SCAN).first
    }

    /**
     * Per risk type, sets the state code (3 for open/WEP, 2 for attacks), publishes a UI event
     * only once onboarding is done, and picks the screen name and security type. sendAnalytics is
     * false when status replays a risk, so replays are not logged again.
     */
    private fun notifyThreat(threat: WifiRisk, sendAnalytics: Boolean) {
        var screenName = "scan_complete_unsafe_network"
        var securityType = "unknown"
        when (threat.riskType) {
            RiskType.OpenWifi -> {
                McLog.d(TAG, "alert Open wifi threat")

                mAppLocalStateManager.setCurrentWifiState(3)
                if(mAppStateManager.onBoardingStatus)
                    // Empty strings stand in for SSID/BSSID when no access point is recorded.
                    OpenWifiDetectedEvent(connectedAP?.ssid ?:"",connectedAP?.bssid ?:"").publish()
                securityType = "no password"

            }
            RiskType.WepWifi -> {
                McLog.d(TAG, "alert WEP wifi threat")

                mAppLocalStateManager.setCurrentWifiState(3)
                if(mAppStateManager.onBoardingStatus)
                OpenWifiDetectedEvent(connectedAP?.ssid ?:"",connectedAP?.bssid ?:"").publish()
                securityType = "wep"
            }
            RiskType.Karma -> {
                McLog.d(TAG, "alert karma attack wifi threat")

                mAppLocalStateManager.setCurrentWifiState(2)
                if(mAppStateManager.onBoardingStatus)
                // The event carries the risk-type name, such as "Karma", as its threat
                // description.
                UnsafeWifiDetectedEvent(
                    connectedAP?.ssid ?:"",threat.riskType.name
                ).publish()
                screenName = "scan_complete_network_attack"
            }
            RiskType.SSLStrip -> {
                McLog.d(TAG, "alert ssl strip attack wifi threat")

                mAppLocalStateManager.setCurrentWifiState(2)
                if(mAppStateManager.onBoardingStatus)
                UnsafeWifiDetectedEvent(
                    connectedAP?.ssid ?:"",threat.riskType.name
                ).publish()
                screenName = "scan_complete_network_attack"

            }
            RiskType.SSLSplit -> {
                McLog.d(TAG, "alert ssl split attack wifi threat")

                mAppLocalStateManager.setCurrentWifiState(2)
                if(mAppStateManager.onBoardingStatus)
                UnsafeWifiDetectedEvent(
                    connectedAP?.ssid ?:"",threat.riskType.name
                ).publish()
                screenName = "scan_complete_network_attack"

            }
            RiskType.ARPSpoofing -> {
                McLog.d(TAG, "alert arp attack wifi threat")

                mAppLocalStateManager.setCurrentWifiState(2)
                if(mAppStateManager.onBoardingStatus)
                UnsafeWifiDetectedEvent(
                    connectedAP?.ssid ?:"",threat.riskType.name
                ).publish()
                screenName = "scan_complete_network_attack"

            }
            RiskType.NeighborSpoofing -> {
                McLog.d(TAG, "alert arp attack wifi threat")

                mAppLocalStateManager.setCurrentWifiState(2)
                if(mAppStateManager.onBoardingStatus)
                UnsafeWifiDetectedEvent(
                    connectedAP?.ssid ?:"",threat.riskType.name
                ).publish()
                screenName = "scan_complete_network_attack"

            }
            else -> {
                // Other risk types set no state code and publish no event; they only change the
                // screen name.
                screenName = "scan_complete_network_attack"
            }
        }

        // Persisted so that later scan-start and scan-complete analytics can report the last
        // threat's security type.
        mAppStateManager.lastWifiThreatType = threat.riskType.name
        mAppStateManager.lastWifiThreatSecurity = securityType

        if (sendAnalytics) {
            sendThreatAnalytics(securityType, threat.riskType.name, screenName)
        }
    }

    private fun sendThreatAnalytics(
        securityType: String,
        threatType: String,
        screenName: String
    ) {
        // The threat event's labels come from the two mappers; for example Karma with "unknown"
        // security gives "KARMA" and "no password".
        val event = HashMap<String, Any>()
        event["event"] = "pps_network_threat_detected"
        event["hit_event_id"] = "pps_network_threat_detected"
        event["hit_feature"] = "network_scan"
        event["hit_category_0"] = flowStateManager.flowState.category
        event["hit_action"] = "pps_network_threat_detected"
        event["hit_trigger"] = "network_connection"
        event["hit_screen"] = screenName
        event["hit_engagement_interactive"] = 0
        event["hit_label_0"] = "success"
        event["hit_label_1"] = toThreatLabel(threatType)
        event["hit_label_2"] = "wifi"
        event["hit_label_3"] = toSecurityLabel(securityType)
        event["hit_label_4"] = "background"
        SendAnalyticsEvent(event).publish()
    }

    /**
     * Same shape as the threat event but without a screen or threat label. Its security type is
     * that of the most recent threat, which is not necessarily the current network.
     */
    private fun sendScanAnalytics(
        eventId: String,
        securityType: String
    ) {
        val event = HashMap<String, Any>()
        event["event"] = eventId
        event["hit_type"] = "event"
        event["hit_event_id"] = eventId
        event["hit_feature"] = "network_scan"
        event["hit_category_0"] = flowStateManager.flowState.category
        event["hit_action"] = eventId
        event["hit_trigger"] = "network_connection"
        event["hit_engagement_interactive"] = 0
        event["hit_label_0"] = "success"
        event["hit_label_2"] = "wifi"
        event["hit_label_3"] = toSecurityLabel(securityType)
        event["hit_label_4"] = "background"
        SendAnalyticsEvent(event).publish()
    }

    fun init() {
        // if already initiated return
        if (started.getAndSet(true))
            return

        // start real-time wifi scanner
        mWifiSecurity.enableRealTimeScan(null, this)
        // register for WiFi state change
        val wsm = WiFiStateMonitor()
        val filter = IntentFilter()
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        // The location-providers-changed action is added only on API 27 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        }
        filter.addAction("com.zenrivio.permission.ACCESS_FINE_LOCATION_GRANTED")
        // Stored before registration so that stop can always find what was registered.
        mWifiStateMonitor = wsm
        mContext.registerReceiver(wsm, filter)
        wsm.registerMonitorObserver(this)
    }

    override fun onComplete() {
        // Scan-complete analytics are sent only when the EULA is accepted and the Wi-Fi scan
        // feature is enabled.
        if (isEulaAccepted() && isWifiScanEnabled())

          sendScanAnalytics("pps_network_scan_complete", mAppStateManager.lastWifiThreatSecurity)
    }

    /**
     * Only records the access point; its risk is set by the next scan result.
     */
    override fun onConnect(connected: AccessPoint) {
        mAppStateManager.isFromWifi = true
        connectedAP = connected
    }

    override fun onDisconnect() {
        McLog.d(TAG, "onDisconnect event")

        // Clearing the risk lets the next network start fresh instead of being held at the old
        // network's higher level.
        currentRisk = null
        connectedAP?.let {
            connectedAP = null
        }
        // disconnected from wifi
        mAppLocalStateManager.setCurrentWifiState(4)
        if(mAppStateManager.onBoardingStatus){
            OnWifiDisconnectEvent().publish()
            DeleteNotificationVSM("wifi").publish()
        }

    }

    override fun onScanned(wifiReputation: WifiReputation) {
        val scanObject = wifiReputation.getObject()
        val riskList = wifiReputation.getRisks()
        McLog.d(TAG, "onRiskFound event $scanObject, $riskList")


        // Only the first risk in the list is used, and a null or empty list is treated as no risk.
        if (wifiReputation.getRisks() != null
            && wifiReputation.getRisks().size>0)  updateRiskState(wifiReputation.getRisks()[0] as WifiRisk)
        else updateRiskState(null)
    }

    override fun onStart() {
        // Scan-start analytics use the same EULA and feature gate as onComplete.
        if (isEulaAccepted() && isWifiScanEnabled())

        sendScanAnalytics("pps_network_scan_start", mAppStateManager.lastWifiThreatSecurity)
    }

    /**
     * Replays the current situation to listeners in priority order: a known risk, then a secure
     * connection, then disconnection. Unlike the other branches, the disconnect event is published
     * whether or not onboarding is done.
     */
    fun status() {
        if (currentRisk != null) {
            notifyThreat(currentRisk!!, false)
        } else if (connectedAP != null) {
            if(mAppStateManager.onBoardingStatus)
            OnSecureWifiConnectEvent(
                connectedAP!!.getSSID(), connectedAP!!.getBSSID()
            ).publish()
        } else {
            OnWifiDisconnectEvent().publish()
        }
    }

    fun stop() {
        // Returns without doing anything unless init ran first; afterwards init can start again
        // and creates a fresh monitor.
        if (!started.getAndSet(false))
            return

        mWifiSecurity.disableRealTimeScan()
        mWifiStateMonitor?.also {
            mContext.unregisterReceiver(it)
            it.unregisterMonitorObserver(this)
        }
        mWifiStateMonitor = null
    }

    companion object {
        const val TAG = "WiFiStateDispatcher"
    }
}
