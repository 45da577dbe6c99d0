/*
 * Runs after an app upgrade: once dependencies are injected, it checks whether VPN setup was
 * completed or the bandwidth-expired dialog was shown, and only then flags the plan-changed
 * request for a retry and restarts the VPN.
 */
package com.zenrivio.vpn.action

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.VpnConnectionRulesManager
import com.zenrivio.vpn.dagger.VPNComponentProvider
import com.zenrivio.vpn.data.VpnDataManager
import javax.inject.Inject

class ActionAppUpgradeVPN (context: Application, event: Event) : AndroidActionASync(context, event) {
    companion object {
        const val TAG = "ActionAppUpgradeVPN"
    }

    @Inject
    lateinit var vpnConnectionRulesManager: VpnConnectionRulesManager

    @Inject
    lateinit var vpnDataManager: VpnDataManager

    @Inject
    lateinit var appStateManager: AppStateManager
    /**
     * Action doWork
     */
    override fun run() {
        super.run()
        (application as VPNComponentProvider).getVPNComponent().inject(this)
        McLog.d(TAG, "run() ")
        // Either flag alone is enough; when both are false, neither the retry flag nor the VPN is
        // touched.
        if(appStateManager.vpnSetupComplete || appStateManager.isVpnbandwidthExpiredDialogShown) {
            /***
             * On app upgrade, retry the plan changed request and restart the VPN
             ***/
            appStateManager.shouldReTryRequestPlanChanged = true
            vpnConnectionRulesManager.reStartVPN(true)
        }
    }
}
