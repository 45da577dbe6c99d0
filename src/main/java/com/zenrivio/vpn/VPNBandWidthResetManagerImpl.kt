/*
 * Checks whether a used-up VPN data allowance has been restored, and tells the user when it has.
 * syncVpnBandwidthReset hands this object, as a VPNBandwidthScheduledRefresh, to
 * VPNBandwidthScheduledRefreshHandler with a 24-hour delay; execute is that interface's entry
 * point. When the VPN is connected and the plan is not unlimited, execute requests the profile by
 * publishing GetVpnUserProfile with a LiveData that carries the reply. Each reply with profile
 * data stores the unlimited flag and the account status ordinal in appStateManager. The next reply
 * compares against that stored ordinal.
 */
package com.zenrivio.vpn

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.android.mcafee.common.event.GetVpnUserProfile
import com.android.mcafee.common.event.VPNBandwidthExpiredEvent
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.data.Profile
import com.zenrivio.vpn.data.ProfileStatus
import com.zenrivio.vpn.event.VPNBandwidthLimitReachedNotificationEvent
import com.zenrivio.vpn.scheduler.VPNBandwidthScheduledRefresh
import com.zenrivio.vpn.scheduler.VPNBandwidthScheduledRefreshHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VPNBandWidthResetManagerImpl constructor(
    var application : Application,
    var featureManager: FeatureManager,
    var appStateManager: AppStateManager,
    private val localStateManager: AppLocalStateManager)
    : VPNBandWidthResetManager, VPNBandwidthScheduledRefresh {

    companion object {
        private val  logTag = VPNBandWidthResetManagerImpl::class.java.toString()
        const val EXPIRY_CHECK_SCHEDULED_TIME = 86400000L //24*60*60*1000
        val TAG: String
            get() = logTag
    }

    /**
     * Wraps a lambda as an Observer whose equality is that of the wrapped function. The removal in
     * getProfile builds a fresh wrapper around the same lambda and depends on this equality to
     * match the registered one.
     */
    private class FunctionObserverAdapter(val function: (agrument:Bundle) -> Unit): Observer<Bundle> {
        override fun onChanged(value: Bundle) {
            this.function(value)
        }

        override fun equals(other: Any?): Boolean {
            return other is FunctionObserverAdapter && function.equals(other.function)
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }

    internal fun scheduleExpiryCheck(){
        VPNBandwidthScheduledRefreshHandler(this).schedule(EXPIRY_CHECK_SCHEDULED_TIME)
    }

    override fun execute(listener : VPNBandwidthScheduledRefresh.OnSyncListener) {
        McLog.d(TAG, "execute")

        //Only check while the VPN is connected
        if(localStateManager.isVPNConnected()) {
            McLog.d(TAG, "vpn is connected")
            // A limit of "-1" marks an unlimited plan, so no profile request is made; a null limit
            // still goes on to the request.
            val limit: String? = featureManager.getLimit(Feature.VPN)
            if (limit != null    //make sure the check has limit
                && limit.toInt() == -1)        //if VPN is enabled, and unlimited, then simply skip it
                return
            // The request runs on the main thread, as observeForever requires.
            GlobalScope.launch(Dispatchers.Main) {
                getProfile(listener)
            }
        } else {
            McLog.d(TAG, "vpn is disconnected")
        }
    }

    override fun getNotificationKey(): String {
        return  "VPN_BANDWIDTH_RESET"
    }

    fun getProfile(listener: VPNBandwidthScheduledRefresh.OnSyncListener) {
        // The reply is read from the Bundle's "status" and "data" strings.
        val data = MutableLiveData<Bundle>()

        // Publish event
        GetVpnUserProfile(data).publish()

        // lateinit lets the lambda refer to itself, so it can unregister after handling one reply.
        lateinit var profileObserver: (agrument: Bundle) -> Unit
        profileObserver = { bundle ->

            //call back from profile call.
            when(bundle.getString("status")) {
                "success" -> {
                    // The listener hears of success before the data is checked, even if "data" is
                    // missing.
                    listener.onSyncSuccess()
                    //check for account status
                    bundle.getString("data")?.let {
                        val profile = Gson().fromJson(it, Profile::class.java)
                        McLog.d(TAG, "getProfile accunt status : " + profile.accountStatus)
                        McLog.d(TAG, "getProfile Data : " + profile.dataLimitBytes)
                        val unlimited: Boolean? = profile.isDataUnlimited
                        // A null isDataUnlimited is stored as false.
                        appStateManager.isDataUnlimited = unlimited == true
                        // If the previous reply stored LIMIT_REACHED and this one reports NORMAL,
                        // the allowance was reset. The reset notification and
                        // VPNBandwidthExpiredEvent are then published, and no further check is
                        // scheduled. Every other outcome schedules the next check.
                        if (appStateManager.currentVpnProfile==ProfileStatus.LIMIT_REACHED.ordinal) {
                            val currentProfile = profile.accountStatus
                            if (currentProfile != null
                                && currentProfile.ordinal==ProfileStatus.NORMAL.ordinal
                            ) {
                                val vpn_limit_reach_notification_id = application.resources.getInteger(R.integer.vpn_bandwidth_limit_reached_ntf_id)
                                val vpn_reset_title = application.resources.getString(R.string.vpn_bandwidth_reset_notification_title)
                                val vpn_reset_content = application.resources.getString(R.string.vpn_bandwidth_reset_notification_content)
                                val vpn_limit_reach_notification_event = VPNBandwidthLimitReachedNotificationEvent(
                                        vpn_limit_reach_notification_id,
                                         vpn_reset_title,
                                         vpn_reset_content,
                                        "safe_wifi_protected"
                                    )
                                vpn_limit_reach_notification_event.publish()

                                val vpnBandwidthExpiredEvent = VPNBandwidthExpiredEvent()
                                vpnBandwidthExpiredEvent.publish()
                            } else {
                                scheduleExpiryCheck()
                            }
                        } else {
                            scheduleExpiryCheck()
                        }
                        val accountStatus = profile.accountStatus
                        // A missing account status is stored as -1, which matches no enum ordinal,
                        // so the next reply cannot read it as LIMIT_REACHED.
                        val prevStatus: Int = accountStatus?.ordinal ?: -1
                        appStateManager.currentVpnProfile = prevStatus
                    }
                }
                else -> {
                    // Any other status, including a missing one, is only logged; the listener is
                    // not called and no check is scheduled.
                    McLog.d(TAG, "failure : " + bundle.getString("data"))
                }
            }
            data.removeObserver(FunctionObserverAdapter(profileObserver))
        }

        // Registering after publishing still receives a reply that was already set, because
        // LiveData delivers its current value to a new observer.
        data.observeForever(FunctionObserverAdapter(profileObserver))
    }

    /**
     * Schedules the bandwidth expiry check.
     */
    override fun syncVpnBandwidthReset() {
        scheduleExpiryCheck()
    }
}
