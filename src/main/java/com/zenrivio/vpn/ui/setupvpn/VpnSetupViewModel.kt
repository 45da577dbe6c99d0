/*
 * Gives setup screens two yes/no checks, location permission and VPN data-disclosure acceptance,
 * by reading the injected PermissionUtils and AppStateManager; the constructor takes the
 * application but keeps no reference.
 */
package com.zenrivio.vpn.ui.setupvpn

import android.app.Application
import androidx.lifecycle.ViewModel
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.PermissionUtils
import javax.inject.Inject

class VpnSetupViewModel @Inject constructor(
    application: Application,
    var mStateManager: AppStateManager,
    var permissionUtils: PermissionUtils
) : ViewModel() {

    fun isLocationPermissionEnabled(): Boolean{
        return permissionUtils.isLocationPermissionEnabled()
    }

    fun isVpnDataDisclosureAccepted():Boolean{
        return mStateManager.vpnDataDisclosureAccepted
    }
}
