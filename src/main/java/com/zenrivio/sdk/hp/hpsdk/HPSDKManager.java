/*
 * Hands out one lazily created, shared HomeProtectionSDKManager; the method is synchronized so
 * that concurrent first calls build only one instance.
 */
package com.zenrivio.sdk.hp.hpsdk;

import android.content.Context;

public class HPSDKManager {
	public static HomeProtectionSDKManager mInstance;

	public static synchronized HomeProtectionSDKManager getInstance(Context context) {
		if (context == null) {
			throw new IllegalArgumentException("Context cannot be null");
		}
		if (mInstance == null) {
			// Stores the application context so the singleton does not hold on to an Activity;
			// later calls use their context only for the null check.
			mInstance = new HomeProtectionSDKManagerImpl(context.getApplicationContext());
		}
		return mInstance;
	}
}
