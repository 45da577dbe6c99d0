/*
 * Fetches the VPN user profile and data usage, then derives how much VPN data is left. Each
 * request publishes a command with a fresh MutableLiveData, and an observer reads back a Bundle
 * whose "status" string selects the branch and whose "data" string holds JSON parsed with Gson.
 * getProfile is the entry point: it stores the unlimited flag and byte limit in AppStateManager
 * first, because getVpnDataUses reads that limit. The remaining megabytes are written both to
 * AppStateManager and to mVpnBandwidthRemaining.
 */
package com.zenrivio.vpn.ui.utils

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.common.event.GetVpnDataUsages
import com.android.mcafee.common.event.GetVpnUserProfile
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.data.DataUsage
import com.zenrivio.vpn.data.Profile
import com.zenrivio.vpn.ui.analytics.VPNUserAttrAnalytics
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single shared instance, so every caller of getVPNRemainingBandWidth observes the same
 * LiveData.
 */
@Singleton
class VpnDataConsumption @Inject constructor() {

    @Inject
    internal lateinit var mFeatureManager: FeatureManager

    @Inject
    internal lateinit var mStateManager: AppStateManager

    /**
     * Holds remaining whole megabytes, not bytes, even though the type is Long; only
     * getVpnDataUses posts to it.
     */
    var mVpnBandwidthRemaining: MutableLiveData<Long> = MutableLiveData()


    companion object {
        val TAG: String = VpnDataConsumption::class.java.toString()
    }

    /**
     * Sums upload and download bytes only for devices whose deviceId equals this client's
     * cspClientId, and publishes the running total as an analytics attribute after each matching
     * device.
     */
    private fun getVpnDataUsage() {
        McLog.d(TAG, "getVpnDataUsage")
        val vpnDataUsages = MutableLiveData<Bundle>()
        val command = GetVpnDataUsages(vpnDataUsages)
        command.publish()
        // Registering after publish still works, because LiveData delivers an already-set value to
        // a new observer.
        vpnDataUsages.observeForever { response ->
            McLog.d(TAG, "data usage : " + response.getString("status"))
            when (response.getString("status")) {
                "success" -> {
                    response.getString("data")?.let {
                        var usage = Gson().fromJson(it, DataUsage::class.java)
                        McLog.d(TAG, "data usage : " + usage.accountId)
                        var totalDataUsageInBytes = 0L
                        for (device in usage.devices) {
                            if (mStateManager.cspClientId == device.deviceId) {
                                McLog.d(TAG, "upBytes data  : " + device.upBytesUsed)
                                McLog.d(TAG, "downBytes data : " + device.downBytesUsed)
                                val dataUsed =
                                    (device.upBytesUsed + device.downBytesUsed).toLong()
                                totalDataUsageInBytes = totalDataUsageInBytes + dataUsed
                                McLog.d(TAG, "data usage of each devices : $totalDataUsageInBytes")
                                VPNUserAttrAnalytics("" + totalDataUsageInBytes)?.publish()
                            }
                        }
                    }
                }
            }
            vpnDataUsages.removeObserver {

            }
        }
    }

    /**
     * Totals usage over every device on the account and subtracts it from the data limit to get
     * the remaining allowance.
     */
    private fun getVpnDataUses() {
        McLog.d(TAG, "getVpnDataUses")
        val vpnDataUsages = MutableLiveData<Bundle>()
        val command = GetVpnDataUsages(vpnDataUsages)
        command.publish()
        vpnDataUsages.observeForever { response ->
            McLog.d(TAG, "data usage : " + response.getString("status"))
            when (response.getString("status")) {
                "success" -> {
                    response.getString("data")?.let {
                        var usage = Gson().fromJson(it, DataUsage::class.java)
                        McLog.d(TAG, "data usage : " + usage.accountId)
                        var totalDataUsageInBytes = 0L
                        for (device in usage.devices) {
                            McLog.d(TAG, "upBytes data  : " + device.upBytesUsed)
                            McLog.d(TAG, "downBytes data : " + device.downBytesUsed)
                            val dataUsed =
                                (device.upBytesUsed + device.downBytesUsed).toLong()
                            totalDataUsageInBytes = totalDataUsageInBytes + dataUsed
                            McLog.d(TAG, "data usage of each devices : $totalDataUsageInBytes")
                        }
                        McLog.d(TAG, "data usage of all devices : $totalDataUsageInBytes")
                        McLog.d(TAG, "data Max limit  : " + mStateManager.currentVpnProfileMaxLimit)
                        // A stored profile limit of -1 means none was recorded, so the feature
                        // manager's VPN limit is used instead; either null value throws here.
                        val dataMaxLimit =
                            if (mStateManager.currentVpnProfileMaxLimit != -1L) mStateManager.currentVpnProfileMaxLimit!! else mFeatureManager.getLimit(
                                Feature.VPN
                            )!!.toLong()
                        // Example: a limit of 1,073,741,824 bytes with 524,288,000 used leaves
                        // 549,453,824 bytes, which the next division turns into 524 MB.
                        val totalDataLimitInBytes = dataMaxLimit - totalDataUsageInBytes
                        McLog.d(TAG, "total bytes remaining is   : $totalDataLimitInBytes")
                        // Remaining bytes as whole megabytes, never below zero
                        var dataRemainingInMb = (totalDataLimitInBytes / 1024 / 1024).toInt()
                        // Integer division truncates toward zero, so usage above the limit gives a
                        // negative count, for example -3, which this clamps to 0.
                        if (dataRemainingInMb < 1) {
                            dataRemainingInMb = 0
                        }
                        mStateManager.vpnBandWidthRemaining = dataRemainingInMb
                        // postValue lets the update come from a non-main thread; observers get the
                        // same number that was just stored in the state manager.
                        mVpnBandwidthRemaining.postValue(dataRemainingInMb.toLong())

                    }
                }
            }
            vpnDataUsages.removeObserver {

            }
        }
    }

    /**
     * Does nothing unless VPN setup is complete.
     */
    fun getProfile() {
        if (mStateManager.vpnSetupComplete) {
            McLog.d(TAG, "getProfile")
            val vpnGetProfile = MutableLiveData<Bundle>()
            val command = GetVpnUserProfile(vpnGetProfile)
            command.publish()
            vpnGetProfile.observeForever { response ->
                when (response.getString("status")) {
                    "success" -> {
                        response.getString("data")?.let {
                            var profile = Gson().fromJson(it, Profile::class.java)
                            McLog.d(TAG, "getProfile account status : " + profile.accountStatus)
                            McLog.d(TAG, "getProfile Data : " + profile.dataLimitBytes)
                            // A missing unlimited flag counts as limited.
                            mStateManager.isDataUnlimited = profile.isDataUnlimited == true
                            // Throws if the profile JSON has no data limit.
                            mStateManager.currentVpnProfileMaxLimit = profile.dataLimitBytes!!
                        }
                        // Reads the stored flag, so if the response had no "data", the flag saved
                        // by an earlier call decides.
                        if (!mStateManager.isDataUnlimited) {
                            getVpnDataUses()
                        }
                        // Per-device usage analytics run for unlimited accounts too.
                        getVpnDataUsage()
                    }
                    else -> {
                        McLog.d(TAG, "failure : " + response.getString("data"))
                    }
                }
                vpnGetProfile.removeObserver {

                }
            }
        }
    }

    /**
     * Returns the same LiveData instance on every call.
     */
    fun getVPNRemainingBandWidth(): MutableLiveData<Long> {
        return mVpnBandwidthRemaining
    }
}
