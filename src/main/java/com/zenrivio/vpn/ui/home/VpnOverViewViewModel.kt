/*
 * Turns VPN engine broadcasts into LiveData for the VPN overview screen, publishes commands and
 * analytics events through Command.publish, and keeps screen state in AppStateManager.
 * registerVPNCallBack registers a status receiver and starts a private handler thread. Each
 * broadcast is mapped to a VPNState on that thread and posted to one shared LiveData until
 * unregisterVPNCallBack removes the receiver and quits the thread. syncSubscriptions registers a
 * one-shot receiver before it asks for a sync, and the result arrives as a Bundle.
 * fetchCountryList stores the fetched country list as JSON in the state manager.
 */
package com.zenrivio.vpn.ui.home

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.common.event.StartVPNEvent
import com.android.mcafee.common.event.StopVPNEvent
import com.android.mcafee.common.event.SyncSubscriptionEvent
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.data.VpnDataManager
import com.zenrivio.vpn.model.Country
import com.zenrivio.vpn.ui.utils.CountryFlagUtils
import com.zenrivio.vpn.ui.utils.LiveDataEvent
import com.zenrivio.vpn.ui.utils.LocationDetailUtils
import com.zenrivio.vpn.ui.utils.VpnAnalyticsConstants
import com.zenrivio.vpn.utils.callBack.VPNCountryCallBack
import java.util.HashMap
import javax.inject.Inject

class VpnOverViewViewModel @Inject constructor(context: Application,
                                               var mStateManager: AppStateManager,
                                               private val mVpnDatamanager: VpnDataManager,
                                               val productSettings: ProductSettings) :
        AndroidViewModel(context) {

    /**
     * One shared instance that every registerVPNCallBack call returns, so observers keep getting
     * updates across unregister and register cycles.
     */
    private val vpnStatusLiveData = MutableLiveData<LiveDataEvent<VPNConnectionStatusData>>()
    /**
     * The same receiver object is registered and unregistered on every cycle; it is never
     * replaced.
     */
    internal var mVpnStatusBroadcastReceiver: BroadcastReceiver = VpnStatusBroadcastReceiver()
    /**
     * Non-null only between registerVpnStatusReceiver and unregisterVPNBroadcast; onReceive posts
     * through a null-safe call, so broadcasts that arrive while it is null are dropped.
     */
    internal var mVpnStatusHandler: Handler? = null

    /**
     * Assigned only inside syncSubscriptions, before its receiver is registered, so the receiver
     * can always post to it.
     */
    private lateinit var sendSubscriptionSyncLiveData: MutableLiveData<Bundle>
    private lateinit var syncSubscriptionBroadcastReceiver: SyncSubscriptionBroadcastReceiver

    private val vpnConnectedLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Starts empty and is replaced on each successful fetchCountryList.
     */
    private var countryList: List<Country> = ArrayList<Country>()

    /**
     * Field-injected after construction; isFeatureEnabled and the analytics builder read it.
     */
    @Inject
    lateinit var mFeatureManager: FeatureManager

    /**
     * The handler is created before the receiver is registered, so the first broadcast already has
     * a thread to run on. RECEIVER_NOT_EXPORTED keeps other apps from delivering to it.
     */
    private fun registerVpnStatusReceiver() {
        mVpnStatusHandler = BackgroundWorker.newPrivateHandler("VPNStatusHandler")
        val vpnBroadcastfilter = IntentFilter("com.zenrivio.pps.vpn.start")
        ContextCompat.registerReceiver(
            getApplication<Application>(),
            mVpnStatusBroadcastReceiver,
            vpnBroadcastfilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    fun unregisterVPNCallBack(): Unit {
        unregisterVPNBroadcast()
    }

    val triggerChannel: String
        get() {
            return mStateManager.triggerChannel
        }

    fun setAutoConnect(autoConnect: Boolean) {
        mStateManager.autoConnect = autoConnect
    }

    /**
     * Registers the receiver and returns the shared status LiveData; callers observe events
     * wrapped in LiveDataEvent.
     */
    fun registerVPNCallBack(): MutableLiveData<LiveDataEvent<VPNConnectionStatusData>> {
        registerVpnStatusReceiver()
        return vpnStatusLiveData
    }

    /**
     * Builds one analytics map and publishes it. For example, when PROTECTION_SCORE is visible,
     * hit_category_1 becomes "protection_score"; otherwise the key is left out. Empty country
     * names also leave out hit_label_5 and hit_label_6.
     */
    private fun sendVpnConnectedAnalytics(eventId: String, status: String, selectedCountryName: String,
                                          previousCountryName: String, vpn_switch_state: String) {
        val protectionScopeFeatureName =
            if (isFeatureEnabled(Feature.PROTECTION_SCORE)) "protection_score" else ""
        val map: MutableMap<String, Any?> = HashMap()
        map["event"] = eventId
        map["hit_event_id"] = eventId
        map["hit_feature"] = VpnAnalyticsConstants.SECURITY
        map["hit_category_0"] = VpnAnalyticsConstants.PROTECTION
        if (protectionScopeFeatureName.isNotEmpty()) {
            map["hit_category_1"] = protectionScopeFeatureName
        }
        map["hit_action"] = eventId
        map["hit_screen"] = VpnAnalyticsConstants.OVERVIEW
        map["hit_trigger"] = "manual" //hardcoding for all cases
        map["hit_engagement_interactive"] = 1
        map["hit_label_0"] = status //success or failure
        map["hit_label_1"] = vpn_switch_state //on or off
        if (selectedCountryName.isNotEmpty()) {
            map["hit_label_5"] = selectedCountryName
        }
        if (previousCountryName.isNotEmpty()) {
            map["hit_label_6"] = previousCountryName
        }
        val command = SendAnalyticsEvent(map)
        Command.publish(command)
    }

    /**
     * Looks up the stored previous country code in CountryFlagUtils.countryMap and returns the
     * second value of the pair. An unknown or empty code makes the !! throw, and the catch turns
     * that into "".
     */
    private fun getConnectedCountryName(): String {
        return try {
            val countryCode = mStateManager.mPreviousCountry
            return CountryFlagUtils.countryMap[countryCode].let { it!!.second }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Names the country of the device's current location, which is not the VPN endpoint.
     */
    private fun getCurrentCountryName(): String {
        val countryCode: String = LocationDetailUtils.getCurrentCountryCode(getApplication())
        return LocationDetailUtils.getCountryName(countryCode)
    }

    private fun getVPNConnectedCountryName(countryCode: String): String {
        return LocationDetailUtils.getCountryName(countryCode)
    }

    /**
     * If unregisterReceiver throws, for example when the receiver was never registered, the
     * handler lines are skipped and the handler keeps its current value. quitSafely lets messages
     * that are already due run before the looper stops.
     */
    private fun unregisterVPNBroadcast(): Unit {
        try {
            getApplication<Application>().unregisterReceiver(mVpnStatusBroadcastReceiver)
            mVpnStatusHandler?.looper?.quitSafely()
            mVpnStatusHandler = null
        } catch (e: Exception) {
            McLog.e(TAG, "exception in unregisterVPNBroadcast() : ${e.message}")
        }
    }

    /**
     * Publishes a user-attribute event, not a hit event, and carries only the connection status.
     */
    fun sendVpnStatusUserAttributes(vpnStatus: String) {
        val map: MutableMap<String, Any?> = HashMap()
        map["userAttribute"] = "userAttribute"
        map["product_vpn_connection_status"] = vpnStatus
        Command.publish(SendAnalyticsEvent(map))
    }

    fun getVPNConnectedCallback(): LiveData<String> = vpnConnectedLiveData

    /**
     * A null intent does nothing, and missing extras become "". For example, error_msg "timeout"
     * publishes both a failure pps_vpn_connected event and an ErrorActionAnalytics event, while
     * "AUTH_ERROR" publishes nothing.
     */
    fun handleErrorActionAnalytics(intent: Intent?) {
        intent?.let {
            val errorCode = it.getStringExtra("error_code") ?: ""
            val errorMessage = it.getStringExtra("error_msg") ?: ""
            if (!errorMessage.contains("ERROR") && !errorMessage.contains("POLAR_API_ERROR")) {
                handlePpsVpnConnectedEvent("failure")
                ErrorActionAnalytics(
                    screenName = VpnAnalyticsConstants.OVERVIEW,
                    errorCode = errorCode,
                    errorMessage = errorMessage
                ).publish()
            }
        }
    }

    /**
     * The selected country is the device's current location and the previous country comes from
     * the stored code. The defaults report a success with the switch off.
     */
    fun handlePpsVpnConnectedEvent(result: String = "success", status: String = "off") {
        val currentCountryName: String = getCurrentCountryName()
        val previousCountryName: String = getConnectedCountryName()
        sendVpnConnectedAnalytics(
            "pps_vpn_connected", result, currentCountryName,
            previousCountryName, status
        )
    }

    fun getContext(): Application = this.getApplication()

    /**
     * Returns the country code that setPreviousCountry stored; getConnectedCountryName resolves it
     * to a name.
     */
    fun previousSelectedCountry(): String {
        return mStateManager.mPreviousCountry
    }

    fun setPreviousCountry(mSelectedCode: String) {
        mStateManager.mPreviousCountry = mSelectedCode
    }

    fun isInternetPausedNotificationShown(): Boolean {
        return mStateManager.internetPausedNotificationShown
    }

    fun isVpnNotificationEnabled(): Boolean {
        return mStateManager.isVpnNotificationSettingPermissionEnabled
    }

    /**
     * Uses visibility from FeatureManager as the enabled test.
     */
    fun isFeatureEnabled(feature: Feature): Boolean {
        return mFeatureManager.isFeatureVisible(feature)
    }

    fun startVPN() {
        Command.publish(StartVPNEvent())
    }

    fun stopVPN() {
        Command.publish(StopVPNEvent())
    }

    companion object {
        /**
         * Uses Class.toString(), so the tag carries the "class " prefix before the qualified name.
         */
        val TAG: String = VpnOverViewViewModel::class.java.toString()
    }

    /**
     * The callback may run on whatever thread VpnDataManager uses. countryList is assigned
     * directly, not through LiveData.
     */
    fun fetchCountryList() {
        mVpnDatamanager.fetchCountyList(object :
            VPNCountryCallBack {
            override fun onSuccess(vpnCountryCodes: List<Country>) {
                val countries = mStateManager.mVPNCountryData
                try {
                    val cList = Gson().fromJson(countries, Array<Country>::class.java)
                    countryList = cList.asList()
                } catch (e: Exception) {
                    McLog.d(TAG, "exception while converting countryList ${e.message}")
                }

                // The fetched list replaces whatever was parsed from storage just above.
                countryList = vpnCountryCodes
                // find and remove both act on the first entry with code "fas" only, so that entry
                // is left out of the saved JSON.
                val fasCountry = countryList.find { it -> it.countryCode == "fas" }
                if(fasCountry != null) (countryList as MutableList<Country>).remove(fasCountry)

                try {
                    // Persists the filtered list. A serialisation failure is only logged, and the
                    // earlier stored value stays.
                    mStateManager.mVPNCountryData = Gson().toJson(countryList)
                    McLog.d(TAG, "countryList saved ${mStateManager.mVPNCountryData}")
                } catch (e: Exception) {
                    McLog.d(TAG, "exception while saving countryList ${e.message}")
                }
            }

            // On failure, countryList and the stored JSON are left unchanged.
            override fun onFailure(error: String?) {
                McLog.d(TAG, "country selection api failure $error")
            }
        })
    }

    /**
     * Returns the SHOW_VPN_COUNTRY_DROPDOWN product setting directly, with no inversion.
     */
    fun isVpnHidden(): Boolean {
        return productSettings.getBooleanProductSetting(ProductConfig.SHOW_VPN_COUNTRY_DROPDOWN)
    }

    /**
     * Every value except ERROR's peers is produced by the receiver from an event_type string of
     * the same spelling.
     */
    enum class VPNState {
        NO_NETWORK, CONNECTING, INITIALIZING, ERROR, DISCONNECTED, CONNECTED,NO_VPN_OVER_CELLULAR_NETWORK
    }

    /**
     * intentData is set only for ERROR, NO_NETWORK and NO_VPN_OVER_CELLULAR_NETWORK, so observers
     * can read the extras. selectedCountryName is filled only for CONNECTED.
     */
    data class VPNConnectionStatusData(val vpnState: VPNState, val intentData: Intent? = null,
                                       var selectedCountryName: String = "")

    inner class VpnStatusBroadcastReceiver : BroadcastReceiver() {


        /**
         * A missing intent or event_type counts as DISCONNECTED. The mapping runs on the handler
         * thread, which is why it uses postValue and not setValue. An unrecognised event_type
         * posts nothing.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            val eventValue = intent?.getStringExtra("event_type") ?: "DISCONNECTED"
            // Read on the broadcast thread, before the work moves to the handler, so the runnable
            // only captures finished values.
            val selectedCountryCode = intent?.getStringExtra("EVENT_VALUE_SELECTED_COUNTRY") ?: ""
            val runnable = Runnable {
                McLog.d(TAG, "VPN_UI_State: $eventValue, VPN_Connected_Country_code : $selectedCountryCode")
                val invokeRunnable: () -> Unit = {

                    when (eventValue) {
                        "CONNECTED" -> vpnStatusLiveData.postValue(
                            LiveDataEvent(VPNConnectionStatusData(VPNState.CONNECTED, selectedCountryName =
                            getVPNConnectedCountryName(selectedCountryCode)))
                        )

                        "CONNECTING" -> vpnStatusLiveData.postValue(LiveDataEvent(VPNConnectionStatusData(VPNState.CONNECTING)))

                        "NO_VPN_OVER_CELLULAR_NETWORK" -> vpnStatusLiveData.postValue(
                            LiveDataEvent(VPNConnectionStatusData(VPNState.NO_VPN_OVER_CELLULAR_NETWORK,intent))
                        )

                        "INITIALIZING" -> vpnStatusLiveData.postValue(
                            LiveDataEvent(VPNConnectionStatusData(VPNState.INITIALIZING))
                        )


                        "ERROR" -> vpnStatusLiveData.postValue(LiveDataEvent(VPNConnectionStatusData(VPNState.ERROR, intent)))

                        "NO_NETWORK" -> vpnStatusLiveData.postValue(LiveDataEvent(VPNConnectionStatusData(VPNState.NO_NETWORK, intent)))

                        "DISCONNECTED" -> vpnStatusLiveData.postValue(LiveDataEvent(VPNConnectionStatusData(VPNState.DISCONNECTED)))

                        else -> {}
                    }
                }
                invokeRunnable()
            }
            // When the handler is null, the runnable is silently dropped.
            mVpnStatusHandler?.post(runnable)
        }
    }

    /**
     * Each call makes a fresh LiveData and receiver. Registering before publishing
     * SyncSubscriptionEvent makes sure a quick reply is not missed.
     */
    fun syncSubscriptions(): MutableLiveData<Bundle> {
        sendSubscriptionSyncLiveData = MutableLiveData()
        syncSubscriptionBroadcastReceiver = SyncSubscriptionBroadcastReceiver()

        val subscriptionfilter = IntentFilter("com.zenrivio.pps.subscriptioninfosync")
        ContextCompat.registerReceiver(
            getApplication<Application>(),
            syncSubscriptionBroadcastReceiver,
            subscriptionfilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        Command.publish(SyncSubscriptionEvent())
        return sendSubscriptionSyncLiveData

    }

    inner class SyncSubscriptionBroadcastReceiver : BroadcastReceiver() {

        /**
         * "progress" returns early, so the receiver stays registered and waits for a final result.
         * "success" sends only the status, and any other value, including null, also carries
         * error_code and error_msg.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            val bundle = Bundle()
            when (val eventValue = intent?.getStringExtra("event_type")) {
                "progress" -> {
                    return
                }
                "success" -> {
                    McLog.d(TAG, eventValue)
                    bundle.putString("status", eventValue)
                }
                else -> {
                    McLog.d(TAG, eventValue)
                    bundle.putString("status", eventValue)
                    bundle.putString("error_code", intent?.getStringExtra("error_code"))
                    bundle.putString("error_msg", intent?.getStringExtra("error_msg"))
                }
            }

            // postValue lets this run safely from the receiver's thread; observers get the Bundle
            // on the main thread.
            sendSubscriptionSyncLiveData.postValue(bundle)
            // The receiver unregisters itself after its first final result, so each call to
            // syncSubscriptions() delivers one result. A second call replaces the receiver and
            // LiveData fields, and each receiver unregisters only itself.
            if (context != null) {
                try {
                    context.applicationContext?.unregisterReceiver(this)
                } catch (e: Exception) {
                    McLog.d(TAG, e.message)
                }
            }
        }
    }

}
