/*
 * Backs the screen shown when VPN setup finishes. It reads and updates setup state in the shared
 * app state manager, resolves country names for display, and publishes celebration and completion
 * analytics. It can also push a weak Wi-Fi protect setting to the SMB side. The celebration flag
 * lives only in this ViewModel, so callers check isCelebrationNotShown, show the celebration, then
 * call setCelebrationShown; a new ViewModel instance starts unshown again.
 */
package com.zenrivio.vpn.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.PermissionUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.android.sdk.analytics.ScreenAnalytics
import com.zenrivio.vpn.ui.events.VpnSettingsChangeSmbStateEvent
import com.zenrivio.vpn.ui.utils.CountryFlagUtils
import com.zenrivio.vpn.ui.utils.LocationDetailUtils
import javax.inject.Inject

class VpnSetupSuccessScreenViewModel @Inject constructor(
    application: Application,
    var mStateManager: AppStateManager, val mPermissionUtils: PermissionUtils
) : AndroidViewModel(application) {

    @Inject
    lateinit var mFeatureManager: FeatureManager

    @Inject
    lateinit var mAppStateManager: AppStateManager

    /**
     * Kept in memory only and never written to mStateManager.
     */
    private var celebrationShown = false

    fun resetTriggerChannel() {
        // Clears the stored channel to an empty string, which getTriggerChannel then returns.
        mStateManager.triggerChannel = ""
    }

    fun isCelebrationNotShown(): Boolean {
        return !celebrationShown
    }

    fun isFeatureEnabled(feature: Feature): Boolean {
        return mFeatureManager.isFeatureVisible(feature)
    }

    fun setVpnConnected(isVpnConnected: Boolean) {
        // Stores the connection result as the setup-complete flag; passing false clears it.
        mStateManager.vpnSetupComplete = isVpnConnected
    }

    fun getCurrentCountryName(): String {
        // Gets a country code through LocationDetailUtils using the application context, then maps
        // that code to a name.
        val countryCode = LocationDetailUtils.getCurrentCountryCode(getApplication())
        return LocationDetailUtils.getCountryName(countryCode)
    }

    fun getConnectedCountryName(): String {
        var countryName: String = ""
        try {
            val prevCountry: String = mStateManager.mPreviousCountry
            // The map value is a pair whose second element is used as the name; a code absent from
            // the map gives null here.
            val connectedCountry = CountryFlagUtils.countryMap[prevCountry]
            // The !! turns a missing entry into an exception, which the catch maps to an empty
            // name; for example, a stored code not in countryMap returns "".
            countryName = connectedCountry?.second!!
        } catch (ex: Exception) {
            // Unknown country: fall back to an empty name
            countryName = ""
        }
        return countryName
    }

    fun getTriggerChannel(): String {
        return mStateManager.triggerChannel
    }

    fun sendCelebrationAnalyticsEvent() {
        McLog.d("VpnSetupSuccessScreenViewModel","Sending Vpn Setting celebration analytics event")
        ScreenAnalytics(
            "celebration", "vpn", "engagement",
            "bottom_sheet", "bottom_sheet",
            "vpn_setup_complete_celebration_protection_score", interactive = false, screenFlow = "vpn_setup"
        ).publish()
    }

    fun sendVPNCompletedProtectionScoreEvent() {
        McLog.d("VpnSetupSuccessScreenViewModel","Sending Vpn Completed psore analytics event")
        ScreenAnalytics(
            "setup_complete", "vpn", "engagement",
            "manual", "details",
            "vpn_setup_complete_protection_score", interactive = false, screenFlow = "vpn_setup"
        ).publish()
    }

    fun sendWeakWifiToSMBServer() {
        // Runs only for SMB subscriptions with location permission granted; otherwise nothing is
        // stored or published.
        if (mStateManager.isSmbSubscription && mPermissionUtils.isLocationPermissionEnabled()) {
            // Stored first, so the event below reads the same option back from state.
            mStateManager.vpnProtectSettingSelectedOption = "Weak_Wifi_Security"
            Command.publish(
                VpnSettingsChangeSmbStateEvent(
                    "VPN_SETTING_CHANGE",
                    mStateManager.vpnProtectSettingSelectedOption
                )
            )
        }
    }

    fun setCelebrationShown() {
        celebrationShown = true
    }

    companion object
}
