/*
 * Backs each VPN dependency with the host's app state, user info or feature manager. Every
 * property is read afresh on each access, with no caching. Setters write straight through to the
 * app state. When the filter callback finds safe browsing down but previously connected manually,
 * it publishes a start event carrying a fresh live data. It then attaches a permanent observer on
 * the UI thread, and that observer's handler writes the connected flags back into the same app
 * state.
 */
package com.zenrivio.vpn.provider

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.common.event.StartSB
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog

class ExternalDependencyProviderImpl(
    internal val appStateManager: AppStateManager,
    private val userInfoProvider: UserInfoProvider,
    private var mFeatureManager: FeatureManager,
) : ExternalDependencyProvider {

    override val CSPAppId: String
        get() = appStateManager.cspAppId

    override val provisionId: String
        get() = appStateManager.provisionId

    override val cspClientId: String
        get() = appStateManager.cspClientId

    override val affId: Int
        get() = try {
            appStateManager.affId.toInt()
        } catch (e: NumberFormatException) {
            0
        }

    override val countryCode: String
        get() = userInfoProvider.countryCode

    override val vpnConnectionRules: String
        get() = appStateManager.vpnProtectSettingSelectedOption

    override val isVPNFeatureEnabled: Boolean
        get() = mFeatureManager.isFeatureVisible(Feature.VPN)

    override val isVpnSetupCompleted: Boolean
        get() = appStateManager.vpnSetupComplete

    override val isSBConnectedManually: Boolean
        get() = appStateManager.isSBConnectedManually

    override val isVpnNotificationEnabled: Boolean
        get() = appStateManager.isVpnNotificationSettingPermissionEnabled

    override fun filterPodSbConnectedUpdate(status: Boolean) {
        appStateManager.isSafeBrowsingConnected = status
    }

    override fun filterPodSbManuallyUpdate(status: Boolean) {
        appStateManager.isSBConnectedManually = status
    }

    override fun reTryRequestPlanChanged(tryRequestPlanChanged: Boolean) {
        appStateManager.shouldReTryRequestPlanChanged = tryRequestPlanChanged
    }

    /**
     * True when any of the three flags is off. For example, first scan done and auto scan on but
     * Wi-Fi notifications off gives true. Only all three on gives false.
     */
    override fun shouldSkipNotification(): Boolean = !appStateManager.isFirstTimeWifiScanDone ||
            !appStateManager.autoWifiScanStatus || !appStateManager.wifiNotificationStatus

    override fun autoConnect(): Boolean {
        return appStateManager.autoConnect
    }

    /**
     * The filter status is stored first, whatever the connection state turns out to be.
     */
    override fun filterPodSbVPNCallback(status: Boolean) {
        appStateManager.filterPodStatus = status
        if (!appStateManager.isSafeBrowsingConnected) {
            if (appStateManager.isSBConnectedManually) {
                McLog.d("Re-connectSB", "trying to estatlish sb connection again")
                val sbConfigUpdate = MutableLiveData<Bundle>()
                // Publishing before observing still works, because LiveData hands a newly attached
                // observer its latest value.
                StartSB(sbConfigUpdate).publish()
                // observeForever must be called on the main thread, so registration is posted to
                // the UI thread.
                UIThreadHandler.runOnUIThread( Runnable {
                    observeStatus(sbConfigUpdate, this)
                })
            }
        }
    }

    private fun observeStatus(liveData : MutableLiveData<Bundle>, externalDependencyProviderImpl: ExternalDependencyProviderImpl) {
        val observer = ConnectionStatusHandler(externalDependencyProviderImpl,liveData)
        // Every bundle set on this live data reaches the handler, whether it was set before or
        // after registration.
        liveData.observeForever {
            observer.handleConnectionStatus(it)
        }
    }

}
