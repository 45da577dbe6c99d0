/*
 * Implements the SDK interface by delegating each call to a HomeProtectionService, which
 * enableHomeProtection builds from the stored application context and the caller's strategy.
 * enableHomeProtection must run first, because until then service is null and every request method
 * throws a NullPointerException. Read calls pass their IDs and LiveData straight through. Write
 * calls first parse the caller's JSON string into the matching request model with Gson, then hand
 * that model on.
 */
package com.zenrivio.sdk.hp.hpsdk;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zenrivio.sdk.hp.model.LinkRouterRequest;
import com.zenrivio.sdk.hp.model.ShpStateRequest;
import com.zenrivio.sdk.hp.model.UpdateDevice;
import com.zenrivio.sdk.hp.model.UpdatePolicyRequest;
import com.zenrivio.sdk.hp.utils.LogWrapper;

public class HomeProtectionSDKManagerImpl implements HomeProtectionSDKManager {
    public Context mContext;
    /**
     * serializeNulls changes only the output of toJson; parsing with fromJson is not affected by
     * it.
     */
    public Gson gson = new GsonBuilder().serializeNulls().create();
    public HomeProtectionSDKManager.HomeProtectionStrategy strategy;
    public HomeProtectionService service;

    public HomeProtectionSDKManagerImpl(Context context) {
        mContext = context;
    }

    @Override
    public void connectRouter(MutableLiveData<String> responseData) {
        service.connectRouter(responseData);
    }

    @Override
    public void createDevicePolicy(String subRefId, String deviceID, MutableLiveData<String> responseData) {
        service.createDevicePolicy(subRefId, deviceID, responseData);
    }

    @Override
    public void enableHomeProtection(HomeProtectionSDKManager.HomeProtectionStrategy s) {
        this.strategy = s;
        // Calling this again builds a fresh service for the new strategy and replaces the old
        // reference.
        service = new HomeProtectionService(mContext, strategy);
    }

    @Override
    public void enableLogs(boolean enable) {
        // Logging is a static switch in LogWrapper, so it applies whether or not
        // enableHomeProtection has run.
        LogWrapper.setLoggers(enable);
    }

    @Override
    public void fetchProfile(MutableLiveData<Bundle> responseData) {
        service.fetchProfile(responseData);
    }

    @Override
    public void getAccountPolicy(String subRefId, MutableLiveData<String> responseData) {
        service.getAccountPolicy(subRefId, responseData);
    }

    @Override
    public void getDeviceInfo(String deviceID, MutableLiveData<String> responseData) {
        service.getDeviceInfo(deviceID, responseData);
    }

    @Override
    public void getDevicePolicy(String subRefId, String deviceID, MutableLiveData<String> responseData) {
        service.getDevicePolicy(subRefId, deviceID, responseData);
    }

    @Override
    public void getDevicesList(MutableLiveData<String> responseData) {
        service.getDevicesList(responseData);
    }

    @Override
    public void getDomainCategories(MutableLiveData<String> responseData) {
        service.getDomainCategories(responseData);
    }

    @Override
    public void linkRouter(String params, MutableLiveData<String> responseData) {
        // Malformed JSON throws JsonSyntaxException here, before the service is called, and a null
        // params string yields a null request that is passed on as is.
        LinkRouterRequest request = gson.fromJson(params, LinkRouterRequest.class);
        service.linkRouter(request, responseData);
    }

    @Override
    public void updateDevice(String deviceID, String params, MutableLiveData<String> responseData) {
        UpdateDevice request = gson.fromJson(params, UpdateDevice.class);
        service.updateDevice(deviceID, request, responseData);
    }

    @Override
    public void updatePolicy(String params, MutableLiveData<String> responseData, String policyType) {
        UpdatePolicyRequest policyRequest = gson.fromJson(params, UpdatePolicyRequest.class);
        // The policyType string is forwarded untouched; how it maps to a policy name is left to
        // the service.
        service.updatePolicy(policyRequest, responseData, policyType);
    }

    @Override
    public void updateShpState(String params, MutableLiveData<String> responseData) {
        ShpStateRequest shpStateRequest = gson.fromJson(params, ShpStateRequest.class);
        service.updateShpState(shpStateRequest, responseData);
    }
}
