/*
 * Exposes whether VPN setup is complete, read live from AppStateManager on each access.
 */
package com.zenrivio.vpn.ui.setupvpn

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.storage.AppStateManager
import javax.inject.Inject

class LocationPermissionViewModel @Inject constructor(
    context: Application,
    var mStateManager: AppStateManager) :
    AndroidViewModel(context){
    val isVpnSetup: Boolean
        get() = mStateManager.vpnSetupComplete
}
