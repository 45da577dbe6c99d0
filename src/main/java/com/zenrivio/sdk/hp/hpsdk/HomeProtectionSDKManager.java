/*
 * Defines the public API of the home protection SDK. The caller supplies a HomeProtectionStrategy
 * that provides the auth token, the base URL and token refresh, then issues requests whose results
 * are posted into the MutableLiveData the caller passes in. Write operations take their request
 * body as a JSON string, while reads take only IDs.
 */
package com.zenrivio.sdk.hp.hpsdk;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.lifecycle.MutableLiveData;

public interface HomeProtectionSDKManager {
	/**
	 * Kept through code shrinking so that its name and methods survive in the host app that
	 * implements it.
	 */
	@Keep
	interface HomeProtectionStrategy {
		String getAuthToken();

		String getBaseURL();

		void refreshToken();
	}

	//Enable home protection engine with provided HomeProtectionStrategy
	void enableHomeProtection(HomeProtectionStrategy strategy);

	//Enable / disable logging
	void enableLogs(boolean enable);


	//Function to fetch profile
	void fetchProfile(MutableLiveData<Bundle> responseData);

	void updateShpState(String params, MutableLiveData<String> responseData);

	void linkRouter(String params, MutableLiveData<String> responseData);

	void getDeviceInfo(String deviceID, MutableLiveData<String> responseData);

	void getDevicesList(MutableLiveData<String> responseData);

	void updateDevice(final String deviceID, String params, MutableLiveData<String> responseData);

	void createDevicePolicy(String subRefId, String deviceID, MutableLiveData<String> responseData);

	/**
	 * Here the policy type comes after the LiveData, unlike the ID arguments of the other methods,
	 * which come first.
	 */
	void updatePolicy(String params, MutableLiveData<String> responseData, String policyType);

	void getAccountPolicy(String subRefId, MutableLiveData<String> responseData);

	void getDevicePolicy(String subRefId, String deviceID, MutableLiveData<String> responseData);
	void connectRouter(MutableLiveData<String> responseData);

	void getDomainCategories(MutableLiveData<String> responseData);
 }
