/*
 * Reacts to status bundles from a safe-browsing start request: a "connected" status marks safe
 * browsing as connected and as manually connected in the app state.
 */
package com.zenrivio.vpn.provider

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.zenrivio.android.debug.McLog

internal class ConnectionStatusHandler(private val externalDependencyProviderImpl: ExternalDependencyProviderImpl,
                                       private val liveData: MutableLiveData<Bundle>) {

    fun handleConnectionStatus(status: Bundle) {
        // A missing status or any other value leaves both flags unchanged.
        when(status.getString("status")) {
            "connected" -> {
                McLog.d("Re-connectSB", "sb connected")
                externalDependencyProviderImpl.appStateManager.isSafeBrowsingConnected = true
                externalDependencyProviderImpl.appStateManager.isSBConnectedManually = true
            }
        }
        // Only the shared no-op consumer is removed here, and only while the live data has an
        // active observer.
        if (liveData.hasActiveObservers()) {
            liveData.removeObserver(ConnectionStatusConsumer.noOpInstance)
        }
    }
}
