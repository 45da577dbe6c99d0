/*
 * Reports whether VPN setup is complete by reading the vpnSetupComplete flag from the injected
 * AppStateManager.
 */
package com.zenrivio.vpn.ui.setupvpn

import android.app.Application

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AndroidViewModel

import com.android.mcafee.storage.AppStateManager

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class LocationPermissionSettingsViewModel @Inject constructor(
    context: Application,
    mStateManager: AppStateManager,
) : AndroidViewModel(context) {
    /**
     * This is public and mutable, so callers can replace the manager that isVpnSetup reads.
     */
    var mStateManager: AppStateManager = mStateManager

    fun isVpnSetup(): Boolean {
        return mStateManager.vpnSetupComplete
    }
}
