/*
 * Supplies the VPN setup disclosure screen with EULA privacy and licence links, a privacy notice
 * link, feature checks and a location-permission check. At construction it makes a bundle holder a
 * source of a mediator and then publishes an event that carries that holder, so whatever handles
 * the event fills the holder and the result reaches observers through eula. Both analytics methods
 * report only while the protection score feature is visible. Accepting the disclosure is written
 * to the shared app state.
 */
package com.zenrivio.vpn.ui.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.common.event.EventGetEulaDetailsData
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.PermissionUtils
import com.zenrivio.android.sdk.analytics.ScreenAnalytics
import javax.inject.Inject

class VpnSetupDataDisclosureViewModel @Inject constructor(
    application: Application,
    var mStateManager: AppStateManager,
    var permissionUtils: PermissionUtils,
    val mFeatureManager: FeatureManager
) : AndroidViewModel(application) {

    /**
     * Field-injected, so getPrivacyNoticeURL throws UninitializedPropertyAccessException if it is
     * called before injection runs.
     */
    @Inject
    lateinit var userInfoProvider: UserInfoProvider
    /**
     * Backing mediator for eula; it relays bundleData only while it has an active observer.
     */
    private val _eula = MediatorLiveData<Eula>()
    private val bundleData = MutableLiveData<Bundle>()

    init {
        // Turns the EULA details bundle delivered by the event into an Eula value
        this._eula.addSource(this.bundleData) { bundle ->
            System.out.print(bundle)
            // A null bundle emits nothing, so eula keeps its previous value.
            if (bundle != null) {
                // A missing key gives null, and toString() then produces the text "null" instead
                // of failing.
                val privacyURL = bundle.getString("Privacy_URL")
                val licenceURL = bundle.getString("Licence_URL")
                // postValue hands the update to the main thread, so observers see it only after
                // this callback returns.
                this._eula.postValue(
                    Eula(
                        privacyURL.toString(), licenceURL.toString()
                    )
                )
            }
        }
        // Published only after addSource, so any bundle the handler sets is already routed into
        // _eula.
        Command.publish(EventGetEulaDetailsData(bundleData))
    }

    val eula: LiveData<Eula>
        get() = this._eula

    data class Eula(val privacyUrl: String, val licenseUrl: String)

    fun getPrivacyNoticeURL(): String {
        return userInfoProvider.privacyNoticeURL
    }

    fun isFeatureEnabled(feature: Feature): Boolean {
        return mFeatureManager.isFeatureVisible(feature)
    }

    fun isLocationPermissionEnabled(): Boolean {
        return permissionUtils.isLocationPermissionEnabled()
    }

    fun sendProtectionErrorAlertScreenEvent() {
        if (mFeatureManager.isFeatureVisible(Feature.PROTECTION_SCORE)) {
            ScreenAnalytics(
                "permissions_alert", "vpn", "engagement",
                "manual", "toast",
                "vpn_setup_permissions_alert_protection_score", interactive = false, screenFlow = "vpn_setup"
            ).publish()
        }
    }

    fun sendProtectionScreenEvent() {
        if (mFeatureManager.isFeatureVisible(Feature.PROTECTION_SCORE)) {
            ScreenAnalytics(
                "permissions_and_data_disclosure", "vpn", "engagement",
                "manual", "education",
                "vpn_setup_permissions_description_and_data_disclosure_protection_score", interactive = false, screenFlow = "vpn_setup"
            ).publish()
        }
    }

    fun setVpnDataDisclosureAccepted(){
        mStateManager.vpnDataDisclosureAccepted = true
    }

}
