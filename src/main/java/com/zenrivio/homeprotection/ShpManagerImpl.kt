/*
 * Implements ShpManager by forwarding each call to HomeProtectionSDKManager. It also serves as the
 * SDK manager's HomeProtectionStrategy, supplying the access token, the base URL and a way to ask
 * for a token refresh. Every data method hands the caller's MutableLiveData to the SDK manager and
 * returns that same object. Whatever the SDK manager sets on it is therefore what the caller
 * observes. enableHomeProtection is where this instance is passed to the SDK manager as its
 * strategy.
 */
package com.zenrivio.homeprotection

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.android.mcafee.common.event.LaunchRefreshTokenEvent
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.homeprotection.provider.ConfigProvider
import com.zenrivio.sdk.hp.hpsdk.HomeProtectionSDKManager

import javax.inject.Inject

class ShpManagerImpl @Inject constructor(
    private val application: Application,
    private val appStateManager: AppStateManager,
    private var homeProtectionSDKManager : HomeProtectionSDKManager,
    private val configProvider: ConfigProvider
) : ShpManager, HomeProtectionSDKManager.HomeProtectionStrategy {

    override fun enableHomeProtection() {
        // Passes this object, so the SDK manager can reach getAuthToken, getBaseURL and
        // refreshToken below.
        homeProtectionSDKManager.enableHomeProtection(this)
    }

    override fun enableShpSDKLogs() {
        homeProtectionSDKManager.enableLogs(false)
    }

    override fun getDeviceInfo(deviceId: String, liveData: MutableLiveData<String>): MutableLiveData<String> {
        // Returns the argument itself rather than a new LiveData. No value is set here, so any
        // result comes from whoever writes to it, such as the SDK manager.
        homeProtectionSDKManager.getDeviceInfo(deviceId,liveData)
        return liveData
    }

    override fun updatePolicy(
        updatePolicyRequest: String,
        liveData: MutableLiveData<String>,
        groupId: String
    ): MutableLiveData<String> {
        homeProtectionSDKManager.updatePolicy(updatePolicyRequest,liveData, groupId)
        return liveData
    }

    override fun updateDeviceInfo(
        deviceId: String, updateDeviceRequest: String,
        liveData: MutableLiveData<String>
    ): MutableLiveData<String> {
        // The SDK method is named updateDevice; the argument order of deviceId, request and
        // liveData is passed through unchanged.
        homeProtectionSDKManager.updateDevice(deviceId, updateDeviceRequest,liveData)
        return liveData
    }

    override fun updateShpState(shpStateRequest: String, liveData: MutableLiveData<String>): MutableLiveData<String> {
        homeProtectionSDKManager.updateShpState(shpStateRequest,liveData)
        return liveData
    }

    override fun connectRouter(liveData: MutableLiveData<String>): MutableLiveData<String> {
        homeProtectionSDKManager.connectRouter(liveData)
        return liveData
    }

    override fun linkRouter(linkRouterRequest: String, liveData: MutableLiveData<String>): MutableLiveData<String> {
        homeProtectionSDKManager.linkRouter(linkRouterRequest,liveData)
        return liveData
    }

    override fun getDeviceList(liveData: MutableLiveData<String>): MutableLiveData<String> {
        // Forwards to getDevicesList, whose name differs from this interface method's name.
        homeProtectionSDKManager.getDevicesList(liveData)
        return liveData
    }

    override fun getDomainCategories(liveData: MutableLiveData<String>): MutableLiveData<String> {
        homeProtectionSDKManager.getDomainCategories(liveData)
        return liveData
    }

    override fun fetchProfile( liveData: MutableLiveData<Bundle>): MutableLiveData<Bundle> {
        // Uses a Bundle LiveData, unlike the string results of the other calls.
        homeProtectionSDKManager.fetchProfile(liveData)
        return liveData
    }

    override fun createDevicePolicy(
        subRefId: String,
        deviceId: String,
        liveData: MutableLiveData<String>
    ): MutableLiveData<String> {
        homeProtectionSDKManager.createDevicePolicy(subRefId,deviceId,liveData)
        return liveData
    }

    override fun getAccountPolicy(subRefId: String, liveData: MutableLiveData<String>): MutableLiveData<String> {
        homeProtectionSDKManager.getAccountPolicy(subRefId,liveData)
        return liveData
    }

    override fun getDevicePolicy(
        subRefId: String,
        deviceId: String,
        liveData: MutableLiveData<String>
    ): MutableLiveData<String> {
        homeProtectionSDKManager.getDevicePolicy(subRefId,deviceId,liveData)
        return liveData
    }

    override fun getAuthToken(): String {
        // Read from AppStateManager on each call, so the SDK manager gets whatever token is stored
        // at that moment.
        return appStateManager.accessToken
    }

    override fun getBaseURL(): String {
        // Taken from ConfigProvider on every call rather than cached here.
        return configProvider.getShpBaseUrl()
    }

    override fun refreshToken() {
        // Publishes the refresh event with a new MutableLiveData that this method keeps no
        // reference to, so it neither waits for nor returns a refresh result.
        LaunchRefreshTokenEvent(MutableLiveData<Bundle>()).publish()

    }
}
