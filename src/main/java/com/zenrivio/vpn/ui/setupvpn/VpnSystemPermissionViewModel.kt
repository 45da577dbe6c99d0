/*
 * Android ViewModel for the VPN setup screen: it starts the VPN by publishing a start event on the
 * command bus, then listens for status broadcasts and maps each broadcast's event_type to a
 * VPNConnectionState posted to one shared LiveData. startVPN and getVPNConnectionState both
 * register the receiver before returning that LiveData; final outcomes unregister it, and
 * onCleared unregisters again while tolerating a receiver that is already gone. Separately it
 * fetches the country list, keeps it in memory and saves it as JSON through the app state manager.
 */
package com.zenrivio.vpn.ui.setupvpn

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.android.mcafee.common.event.StartVPNEvent
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.data.VpnDataManager
import com.zenrivio.vpn.model.Country
import com.zenrivio.vpn.utils.callBack.VPNCountryCallBack

import javax.inject.Inject

class VpnSystemPermissionViewModel @Inject constructor(
    context: Application,
    mStateManager: AppStateManager
) : AndroidViewModel(context) {

    @Inject
    lateinit var userInfoProvider: UserInfoProvider

    @Inject
    lateinit var mFeatureManager: FeatureManager

    @Inject
    lateinit var mVpnDatamanager: VpnDataManager


    /**
     * Read for the trigger channel and written with the serialized country list after each
     * successful fetch.
     */
    var mStateManager: AppStateManager = mStateManager

    companion object {
        const val TAG = "VpnSystemPerm"
    }

    /**
     * One receiver instance is reused, so after a final state unregisters it, the next
     * registerStatusReceiver call can register it again.
     */
    var mVpnStatusBroadcastReceiver: BroadcastReceiver = VpnStatusBraoadcasrReceiver()
    var mCountryList: MutableList<Country> = ArrayList()
    enum class VPNState {
        NO_NETWORK, CONNECTING, INITIALIZING, ERROR, DISCONNECTED, CONNECTED, PERMISSION_DECLINED
    }

    private fun registerStatusReceiver() {
        val filter = IntentFilter("com.zenrivio.pps.vpn.start")
        // The overload taking an export flag exists from API 33; RECEIVER_NOT_EXPORTED limits
        // delivery to broadcasts sent from within this app, and older versions use the
        // two-argument form.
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

    val mVPNConnectionState = MutableLiveData<VPNConnectionState>()

    fun startVPN(): LiveData<VPNConnectionState> {
        // Registration happens before the start event is published so that status broadcasts sent
        // in response are not missed.
        registerStatusReceiver()
        Command.publish(StartVPNEvent())
        return mVPNConnectionState
    }

    private fun sendVpnStatusUserAttributes(vpnStatus: String) {
        var eventMap = HashMap<String, Any>()
        // The userAttribute entry marks the map as a user attribute update; the status value is
        // either connected or not_connected.
        eventMap["userAttribute"] = "userAttribute"
        eventMap["product_vpn_connection_status"] = vpnStatus
        Command.publish(SendAnalyticsEvent(eventMap))
    }

    private fun unregisterVPNBroadcast() {
        // Throws IllegalArgumentException if the receiver is not currently registered; onCleared
        // catches that case.
        getApplication<Application>().unregisterReceiver(mVpnStatusBroadcastReceiver)
    }

    override fun onCleared() {
        super.onCleared()
        try {
            // The receiver is usually already unregistered after a final state, so the exception
            // here is expected and only logged.
            unregisterVPNBroadcast()
        } catch (e: IllegalArgumentException) {
            McLog.d(TAG, "receiver not registered ${e.message}")
        }
    }

    inner class VpnStatusBraoadcasrReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing event type is treated as disconnected
            val eventType =
                intent?.getStringExtra("event_type") ?: "DISCONNECTED"

            McLog.d("VPN", "VPN UI State: $eventType")

            // Unrecognised event types fall through with no state change, and the receiver stays
            // registered.
            when (eventType) {
                "INITIALIZING" -> {
                    // postValue hands the value to the main thread later; if several values are
                    // posted before it runs, observers see only the last one.
                    mVPNConnectionState.postValue(Initializing)
                }
                "CONNECTING" -> {
                    mVPNConnectionState.postValue(Connecting)

                }
                "CONNECTED" -> {
                    sendVpnStatusUserAttributes("connected")
                    mVPNConnectionState.postValue(Connected)
                    // From here on, later broadcasts go unseen until startVPN or
                    // getVPNConnectionState registers the receiver again.
                    unregisterVPNBroadcast()

                }
                "DISCONNECTED" -> {
                    sendVpnStatusUserAttributes("not_connected")

                    mVPNConnectionState.postValue(Disconnected)
                    unregisterVPNBroadcast()

                }
                "PERMISSION_DECLINED" -> {
                    mVPNConnectionState.postValue(PermissionDeclined)
                    unregisterVPNBroadcast()

                }
                "PERMISSION_GIVEN" -> {
                    // Permission, progress and cellular states leave the receiver registered
                    // because the flow is still in progress.
                    mVPNConnectionState.postValue(PermissionGiven)

                }
                "NO_NETWORK" -> {
                    // Missing extras become empty strings rather than null, so NetworkError always
                    // receives two strings.
                    val errorCode = intent?.getStringExtra("error_code") ?: ""
                    val errorMsg = intent?.getStringExtra("error_msg") ?: ""
                    mVPNConnectionState.postValue(NetworkError(errorCode, errorMsg))
                    unregisterVPNBroadcast()

                }
                "ERROR" -> {
                    // A null intent never reaches this branch, because it yields DISCONNECTED
                    // above.
                    intent?.let {
                        val errorCode = intent.getStringExtra("error_code") ?: ""
                        val errorMessage =
                            intent.getStringExtra("error_msg") ?: ""
                        mVPNConnectionState.postValue(Error(errorCode, errorMessage))
                    }
                    unregisterVPNBroadcast()

                }
                "PERMISSION_NEEDED" -> {
                    mVPNConnectionState.postValue(PermissionNeeded)

                }
                "NO_VPN_OVER_CELLULAR_NETWORK" -> {
                    mVPNConnectionState.postValue(NoVpnOverCellularNetwork)

                }
            }
        }
    }


    /**
     * Unlike startVPN, this only listens for status updates and does not publish a start event.
     */
    fun getVPNConnectionState(): LiveData<VPNConnectionState> {
        registerStatusReceiver()
        return mVPNConnectionState
    }

    fun isFeatureEnabled(feature: Feature): Boolean {
        // Visibility from the feature manager is what decides whether a feature counts as enabled.
        return mFeatureManager.isFeatureVisible(feature)
    }

    fun fetchCountryList() {
        mVpnDatamanager.fetchCountyList(object : VPNCountryCallBack {
            // On failure mCountryList and the saved JSON keep whatever the previous success
            // stored.
            override fun onFailure(errorMsg: String?) {
                McLog.d(TAG, "country selection api failure $errorMsg")
            }

            // Each success replaces the contents of mCountryList, and the saved JSON holds that
            // list.
            override fun onSuccess(countryList: List<Country>) {
                this@VpnSystemPermissionViewModel.mCountryList.clear()
                for (country in countryList){
                    this@VpnSystemPermissionViewModel.mCountryList.add(country)
                }
                try {
                    // For example, a success with three countries leaves three entries in memory
                    // and a three-element JSON array saved; a serialization exception is logged,
                    // and the in-memory list stays replaced.
                    mStateManager.mVPNCountryData = Gson().toJson(mCountryList)
                    McLog.d(TAG, "countryList saved ${mStateManager.mVPNCountryData}")
                } catch (e: Exception) {
                    McLog.d(TAG, "exception while saving countryList ${e.message}")
                }
            }
        })
    }

    /**
     * Passes through the support URL held by userInfoProvider.
     */
    fun getMcafeeSupportURL() = userInfoProvider.mcafeeSupportURL

    fun getTriggerChannel(): String = mStateManager.triggerChannel
}
