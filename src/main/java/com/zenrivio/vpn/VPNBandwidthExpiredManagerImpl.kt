/*
 * Checks the account's remaining VPN data while the VPN is connected, and stops the VPN or
 * notifies the user as the data runs out. execute gates the check, then getProfile publishes a
 * profile command and waits on a LiveData for the reply, storing the unlimited flag and the byte
 * limit in appStateManager. It then chains to getVpnDataUses, which sums device usage, stores the
 * remaining megabytes and, at zero, stops the VPN and notifies. Otherwise it notifies once at half
 * use. While data remains, each run schedules the next through
 * VPNBandwidthScheduledRefreshHandler, so the cycle continues until the remaining data reaches
 * zero or a command reply fails.
 */
package com.zenrivio.vpn

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.android.mcafee.common.event.GetVpnDataUsages
import com.android.mcafee.common.event.GetVpnUserProfile
import com.android.mcafee.common.event.StopVPNEvent
import com.android.mcafee.common.event.VPNBandwidthResetEvent
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.subscription.SubscriptionType
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.analytics.NotificationAnalyticsEvents
import com.zenrivio.vpn.data.DataUsage
import com.zenrivio.vpn.data.Profile
import com.zenrivio.vpn.event.VPNBandwidthLimitReachedNotificationEvent
import com.zenrivio.vpn.scheduler.VPNBandwidthScheduledRefresh
import com.zenrivio.vpn.scheduler.VPNBandwidthScheduledRefreshHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VPNBandwidthExpiredManagerImpl(
    var application: Application,
    var featureManager: FeatureManager,
    var appStateManager: AppStateManager,
    var localStateManager: AppLocalStateManager,
    var subscription: Subscription
) : VPNBandwidthExpiredManager, VPNBandwidthScheduledRefresh {

    /**
     * Each call makes a new instance, so removeObserver must be given the registered adapter
     * itself.
     */
    private class ObserverAdapter<T : Any>(private val function: (T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) = function(value)
    }

    companion object {
        val TAG: String = VPNBandwidthExpiredManagerImpl::class.java.toString()
        /**
         * Delay between refresh runs: 1000 * 60 * 3 = 180000 ms.
         */
        val SCHEDULED_TIME: Long = (1000 * 60 * 3).toLong()  /* 3 Minutes */
    }

    override fun getNotificationKey(): String = "VPN_BANDWIDTH_EXPIRED"

    /**
     * Gives a new handler this instance and the delay, so each cycle runs through the handler
     * rather than directly.
     */
    private fun syncVpnBandwidthExpiredInternal() {
        McLog.d(TAG, "syncVpnBandwidthExpiredInternal")
        VPNBandwidthScheduledRefreshHandler(this)
            .schedule(SCHEDULED_TIME)
    }

    /**
     * The listener is only notified from getVpnDataUses, so a disconnected VPN, a -1 limit or an
     * unfinished setup ends the run without a callback and without a reschedule.
     */
    override fun execute(listener: VPNBandwidthScheduledRefresh.OnSyncListener) {
        McLog.d(TAG, "execute")
        if (localStateManager.isVPNConnected()) {
            McLog.d(TAG, "vpn is connected")
            val limit = featureManager.getLimit(Feature.VPN)
            // Only a limit of exactly -1 skips the check; a null limit still goes on to fetch the
            // profile.
            if (!(limit != null && limit.toInt() == -1)) {
                // observeForever must be called on the main thread, which is why the profile
                // request is launched on Dispatchers.Main.
                CoroutineScope(Dispatchers.Main).launch {
                    getProfile(listener)
                }
            }
        } else {
            McLog.d(TAG, "vpn is disconnected")
        }
    }

    /**
     * Does nothing unless vpnSetupComplete is set.
     */
    fun getProfile(listener: VPNBandwidthScheduledRefresh.OnSyncListener) {
        if (appStateManager.vpnSetupComplete) {
            McLog.d(TAG, "getProfile")
            val getProfileObserver = MutableLiveData<Bundle>()
            val getVpnUserProfileCommand = GetVpnUserProfile(getProfileObserver)
            Command.publish(getVpnUserProfileCommand)
            // Declared before the adapter exists so the lambda can remove itself; also assigns it
            // while the observeForever argument is built, so it is set before any value can
            // arrive.
            lateinit var profileAdapter: ObserverAdapter<Bundle>
            getProfileObserver.observeForever(
                    ObserverAdapter<Bundle> {
                        if (it.getString("status") == "success") {
                            val data = it.getString("data")
                            if (data != null) {
                                val profileResponse = Gson().fromJson(data, Profile::class.java)
                                McLog.d(TAG, "getProfile account status : ${profileResponse.accountStatus}")
                                McLog.d(TAG, "getProfile Data : ${profileResponse.dataLimitBytes}")
                                appStateManager.isDataUnlimited = profileResponse.isDataUnlimited == true
                                // A profile without dataLimitBytes throws here, and the usage
                                // fetch below is not reached.
                                appStateManager.currentVpnProfileMaxLimit = profileResponse.dataLimitBytes!!
                            }
                            // Runs on success even when data is null, in which case the previously
                            // stored limit is used.
                            getVpnDataUses(listener)
                        } else {
                            McLog.d(TAG, "failure : ${it.getString("data")}")
                        }

                        // One-shot observer: it is removed after the first reply, so a failed
                        // reply ends the cycle with no reschedule.
                        getProfileObserver.removeObserver(profileAdapter)
                    }.also { profileAdapter = it }
            )
        }
    }

    /**
     * Worked example: with a 1073741824-byte limit and devices that used 536870912 bytes,
     * 536870912 bytes remain, which stores 512 MB. halfLimit is 536870912, so the half-use
     * notification fires if it has not fired before.
     */
    fun getVpnDataUses(listener: VPNBandwidthScheduledRefresh.OnSyncListener) {
        McLog.d(TAG, "getVpnDataUses")
        var bytesUsedForHalfLimitCalculation: Long = 0
        var totalBytesUsed: Long = 0
        var maxLimitForCurrentProfile: Long = 0
        val observer = MutableLiveData<Bundle>()
        val command = GetVpnDataUsages(observer)
        Command.publish(command)
        lateinit var usageAdapter: ObserverAdapter<Bundle>
        observer.observeForever(
                ObserverAdapter<Bundle> {
                    McLog.d(TAG, "data usage : ${it.getString("status")}")
                    if (it.getString("status") == "success") {
                        // Reported before parsing, so a success reply with null data still counts
                        // as a successful sync.
                        listener.onSyncSuccess()
                        val data = it.getString("data")
                        if (data != null) {
                            val usagesResponse = Gson().fromJson(data, DataUsage::class.java)
                            McLog.d(TAG, "data usage : ${usagesResponse.accountId}")
                            for (usage in usagesResponse.devices) {
                                totalBytesUsed += usage.upBytesUsed + usage.downBytesUsed
                            }
                            McLog.d(TAG, "data usage of each devices : $totalBytesUsed")
                            bytesUsedForHalfLimitCalculation = totalBytesUsed
                            // A stored limit of -1 falls back to the feature limit, which throws
                            // here if that limit is null.
                            maxLimitForCurrentProfile = if (appStateManager.currentVpnProfileMaxLimit != -1L) {
                                appStateManager.currentVpnProfileMaxLimit
                            } else {
                                featureManager.getLimit(Feature.VPN)!!.toLong()
                            }
                            // From here on totalBytesUsed holds the remaining bytes
                            totalBytesUsed = maxLimitForCurrentProfile - totalBytesUsed
                            val halfLimit = maxLimitForCurrentProfile.div(2)
                            McLog.d(TAG, "halfLimit : $halfLimit")

                            // Integer division truncates, so 1048575 remaining bytes become 0 MB
                            // and count as exhausted.
                            var bandwidth = ((totalBytesUsed / 1024) / 1024).toInt()
                            McLog.d(TAG, "Bandwidth : $bandwidth")
                            // Usage above the limit gives a negative value, which is clamped to 0.
                            if (bandwidth <= 0) {
                                bandwidth = 0
                            }
                            appStateManager.vpnBandWidthRemaining = bandwidth

                            // The half-use check is in the else branch, so running out never also
                            // raises the half-use notification.
                            if (appStateManager.vpnBandWidthRemaining == 0) {
                                stopVPN()
                                showNotification()
                                NotificationAnalyticsEvents(
                                    hitEventId = "pps_vpn_performance_statistics",
                                    feature = "life_cycle",
                                    category = "context",
                                    trigger = "automatic",
                                    engagementInteractive = 0,
                                    campaignId = "vpn off",
                                    hitAction = "pps_vpn_performance_statistics",
                                    screename = "notification_out_of_data",
                                    success = "success",
                                    bandwidthcategory = "yes"
                                )
                                Command.publish(VPNBandwidthResetEvent())
                            } else if (!appStateManager.isHalfVPNDataUsed && (bytesUsedForHalfLimitCalculation >= halfLimit && bytesUsedForHalfLimitCalculation > 0)) {
                                appStateManager.isHalfVPNDataUsed = true
                                showNotification(true)
                            }

                            // The loop stops once remaining data is zero, since no further refresh
                            // is scheduled.
                            if (appStateManager.vpnBandWidthRemaining != 0) {
                                syncVpnBandwidthExpiredInternal()
                            }
                        }
                    } else {
                        McLog.d(TAG, "failure : ${it.getString("data")}")
                    }

                    observer.removeObserver(usageAdapter)
                }.also { usageAdapter = it }
        )

    }

    /**
     * Chooses the notification id, title and identifier from the half-use flag. The message
     * depends first on the sync-subscription flag, then on whether the subscription is a trial.
     */
    fun showNotification(isHalfThresholdConsumed: Boolean = false) {
        McLog.d("VPN Bandwidth", "Show  Notifications")
        val notificationId: Int
        var title: String
        val identifier: String

        if (isHalfThresholdConsumed) {
            notificationId =
                application.resources.getInteger(R.integer.vpn_bandwidth_limit_reached_ntf_id)
            title =
                application.resources.getString(R.string.vpn_bandwidth_limit_reached_title_notification_content)
            title = application.resources.getString(R.string.vpn_bandwidth_half_limit_title)
            identifier = "VPN_HALF_LIMIT_NOTIFICATION"
        } else {
            notificationId =
                application.resources.getInteger(R.integer.vpn_ar_half_used_ntf_id)
            title =
                application.resources.getString(R.string.vpn_bandwidth_limit_reached_title_notification_content)
            identifier = "vpn_bandwidth_expired"
        }

        var message: String

        if (appStateManager.showSyncSubscriptionStatusFlag) {
            message = application.resources.getString(R.string.vpn_bandwidth_auto_renewal_notification)
        } else {
            // Null subscription data does not match the trial status, so it gets the basic-plan
            // message.
            if (subscription.getSubscriptionData()?.subStatus == SubscriptionType.TrialActive.subStatusType) {
                message  = application.resources.getString(R.string.subscription_trial_vpn_bandwidth_half_limit_desc)
            } else {
                message = application.resources.getString(R.string.subscription_basic_vpn_bandwidth_half_limit_desc)
            }
        }

        // Only publishes an event, so whatever subscribes to it decides how the notification is
        // shown.
        Command.publish(
            VPNBandwidthLimitReachedNotificationEvent(
                notificationId,
                title,
                message,
                identifier
            )
        )
    }

    fun stopVPN() {
        Command.publish(StopVPNEvent())
    }

    /**
     * Public entry point: it starts a cycle only after the delay, not immediately.
     */
    override fun syncVpnBandwidthExpired() {
        syncVpnBandwidthExpiredInternal()
    }
}
