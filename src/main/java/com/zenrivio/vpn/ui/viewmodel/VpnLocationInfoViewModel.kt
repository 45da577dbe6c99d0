/*
 * Gives country names for the VPN location screen and checks whether the device's current country
 * matches the VPN's country, passing code lookup and naming to LocationDetailUtils.
 */
package com.zenrivio.vpn.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.vpn.ui.utils.LocationDetailUtils
import javax.inject.Inject

class VpnLocationInfoViewModel @Inject constructor(
    context: Application, mStateManager: AppStateManager
) : AndroidViewModel(context) {

    var mStateManager: AppStateManager = mStateManager

    companion object {
        val TAG: String = VpnLocationInfoViewModel::class.java.toString()
    }

    /**
     * Gets the current country code from the application context, then turns it into a display
     * name.
     */
    fun getCurrentCountryName(): String {
        val countryCode = LocationDetailUtils.getCurrentCountryCode(getApplication())
        return LocationDetailUtils.getCountryName(countryCode)
    }

    fun getVPNConnectedCountryName(vpnConnectedCountryCode: String): String {
        return LocationDetailUtils.getCountryName(vpnConnectedCountryCode)
    }

    fun isVPNConnectedSameLocation(vpnConnectedCountryCode: String): Boolean {
        val currentCountryCode = LocationDetailUtils.getCurrentCountryCode(getApplication())
        // The comparison ignores case, so "us" and "US" count as the same location.
        return currentCountryCode.equals(vpnConnectedCountryCode, true)

    }
}
