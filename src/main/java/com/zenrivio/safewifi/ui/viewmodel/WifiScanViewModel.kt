/*
 * Backs the Wi-Fi scan screen with two lookups: how many trusted-network rows match a BSSID, and
 * whether a feature is visible. The count runs on the IO dispatcher inside viewModelScope and is
 * logged before being returned.
 */
package com.zenrivio.safewifi.ui.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.safewifi.ui.database.trustedwifi.TrustedWifiDBManager

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class WifiScanViewModel @Inject constructor(application: Application, mStateManager: AppStateManager)
    : AndroidViewModel(application) {

    /**
     * Field-injected after construction, so calling isFeatureEnabled before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mFeatureManager : FeatureManager

    var mStateManager: AppStateManager = mStateManager

    @Inject
    lateinit var trustWifiDBManager: TrustedWifiDBManager

    /**
     * Awaits a job in viewModelScope, so clearing the view model cancels it and the caller gets a
     * CancellationException instead of a count.
     */
    suspend fun countTrustedWiFi(bssid: String): Int {
        return viewModelScope.async {
            val value = withContext(Dispatchers.IO) {
                trustWifiDBManager.getCount(bssid)
            }
            McLog.d("WifiScanFragment", "Count from Trusted wifi: $value")
            value
        }.await()
    }

    fun isFeatureEnabled(feature: Feature) : Boolean {
        return mFeatureManager.isFeatureVisible(feature)
    }
}
