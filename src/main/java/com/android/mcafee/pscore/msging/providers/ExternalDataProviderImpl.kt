/*
 * Implements ExternalDataProvider by reading AppStateManager and PermissionUtils each time a
 * property is accessed. Nothing is cached, so every read reflects the stored state at that moment.
 */
package com.android.mcafee.pscore.msging.providers

import android.app.Application

import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.PermissionUtils

import javax.inject.Inject

class ExternalDataProviderImpl @Inject constructor(
    private val appStateManager: AppStateManager,
    private val permissionUtils: PermissionUtils,
    private val application: Application
) : ExternalDataProvider {

    override val deviceId: String
        get() = appStateManager.cspClientId
    /**
     * Unlike the other time properties, this one returns the wall-clock milliseconds at the moment
     * of reading, so two reads give different values.
     */
    override val locationPermissionTime: Long
        get() = System.currentTimeMillis()

    override val locationPermissionStatus: Boolean
        get() = permissionUtils.isLocationPermissionEnabled()
    override val vPNSetupStatus: Boolean
        get() = appStateManager.vpnSetupComplete
    override val vPNSetupTime: Long
        get() = appStateManager.vpnSetupTime
    override val wifiScanStatus: Boolean
        get() = appStateManager.isFirstTimeWifiScanDone
    override val wifiScanTime: Long
        get() = appStateManager.firstWifiScanTime
    /**
     * The status is true once the first VSM scan has started, while the time comes from the last
     * scan time.
     */
    override val avScanStatus: Boolean
        get() = appStateManager.isFirstTimeVSMScanStarted
    override val avScanTime: Long
        get() = appStateManager.lastScanTime
    override val safeBrowsingSetupStatus: Boolean
        get() = appStateManager.isSafeBrowsingSetupCompleted
    override val safeBrowsingSetupTime: Long
        get() = appStateManager.safeBrowsingSetupTime
}
