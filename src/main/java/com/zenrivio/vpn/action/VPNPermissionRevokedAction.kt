/*
 * Clears the stored VPN setup state after VPN permission is revoked, then informs other parts of
 * the app through the command bus. It runs asynchronously and injects its three managers from the
 * VPN component. When setup was never completed it does nothing.
 */
package com.zenrivio.vpn.action

import android.app.Application
import com.android.mcafee.common.event.EventSyncProtectionScore
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.dagger.VPNComponentProvider
import com.zenrivio.vpn.event.VpnConfigureSmbStateEvent
import javax.inject.Inject

class VPNPermissionRevokedAction(
    application: Application,
    event: Event
) : AndroidActionASync(
        application, event
) {

    @Inject
    lateinit var mAppLocalStateManager: AppLocalStateManager

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var mFeatureManager: FeatureManager

    override fun run() {
        super.run()
        (application as VPNComponentProvider).getVPNComponent().inject(this)
        // The first run clears this flag, so any later run skips every step below.
        if (mAppStateManager.vpnSetupComplete) {
            McLog.d(TAG, "VPNPermissionRevokedAction run() ")

            mAppStateManager.vpnSetupComplete = false
            mAppStateManager.vpnProtectSettingSelectedOption = ""
            // The setup time is restamped to now, and the local rule-engine state is marked as not
            // connected.
            mAppStateManager.vpnSetupTime = System.currentTimeMillis()
            mAppLocalStateManager.setVPNConnected(false)

            // A protection score resync is published only when the feature is both visible and
            // enabled. The enabled check returns a pair whose first value is the flag.
            if(mFeatureManager.isFeatureVisible(Feature.PROTECTION_SCORE) &&
                mFeatureManager.isFeatureEnabled(Feature.PROTECTION_SCORE).first){
                Command.publish(EventSyncProtectionScore())
            }

            // For SMB subscriptions, the configuration state event is published with the success
            // key and false.
            if(mAppStateManager.isSmbSubscription) {
                Command.publish(VpnConfigureSmbStateEvent("VPN_CONFIGURATION_SUCCESS", false))
            }
        }
    }

    companion object {
        private const val TAG: String = "VPNPermissionRevokedAct"
    }
}
