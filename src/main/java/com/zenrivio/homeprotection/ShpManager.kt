/*
 * Declares the home protection operations the app can call. Each data method takes a
 * caller-supplied MutableLiveData and returns a LiveData of the same type for the caller to
 * observe. Requests and answers are passed as strings, except the profile, which uses a Bundle.
 */
package com.zenrivio.homeprotection

import android.os.Bundle

import androidx.lifecycle.MutableLiveData

interface ShpManager {
    fun enableHomeProtection()
    fun enableShpSDKLogs()
    fun getDeviceInfo(deviceId: String,liveData: MutableLiveData<String>): MutableLiveData<String>
    /**
     * Unlike the other methods, the LiveData argument comes before the final groupId argument.
     */
    fun updatePolicy(updatePolicyRequest: String,liveData: MutableLiveData<String>, groupId: String): MutableLiveData<String>
    fun updateDeviceInfo(deviceId: String, updateDeviceRequest: String ,liveData: MutableLiveData<String>): MutableLiveData<String>
    fun updateShpState(shpStateRequest: String, liveData: MutableLiveData<String>):MutableLiveData<String>
    fun connectRouter(liveData: MutableLiveData<String>):MutableLiveData<String>
    fun linkRouter(linkRouterRequest: String, liveData: MutableLiveData<String>):MutableLiveData<String>
    fun getDeviceList(liveData: MutableLiveData<String>):MutableLiveData<String>
    fun getDomainCategories(liveData: MutableLiveData<String>):MutableLiveData<String>
    fun fetchProfile(liveData: MutableLiveData<Bundle>):MutableLiveData<Bundle>
    fun createDevicePolicy( subRefId: String,deviceId: String,liveData: MutableLiveData<String>):MutableLiveData<String>
    fun getAccountPolicy(subRefId:String,liveData: MutableLiveData<String>):MutableLiveData<String>
    fun getDevicePolicy(subRefId: String,deviceId: String,liveData: MutableLiveData<String>):MutableLiveData<String>
}
