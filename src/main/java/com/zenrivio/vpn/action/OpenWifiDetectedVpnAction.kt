/*
 * Runs when an open Wi-Fi network is detected. It injects its dependencies and has the rules
 * manager apply its auto-connect rules with false as the argument.
 */
package com.zenrivio.vpn.action

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.VPNManagerUI
import com.zenrivio.vpn.VpnConnectionRulesManager
import com.zenrivio.vpn.dagger.VPNComponentProvider
import com.zenrivio.vpn.provider.ExternalDependencyProvider
import javax.inject.Inject

/**
 * This class applies the VPN auto connect rules when an open Wi-Fi is detected.
 */
class OpenWifiDetectedVpnAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var vpnManager: VPNManagerUI

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var externalDependencyProvider: ExternalDependencyProvider

    @Inject
    lateinit var vpnConnectionRulesManager: VpnConnectionRulesManager

    /**
     * Injection comes first because vpnConnectionRulesManager is lateinit and is read two lines
     * below.
     */
    override fun run() {
        super.run()
        (application as VPNComponentProvider).getVPNComponent().inject(this)

        McLog.d(TAG, "apply insecure connection rules ")
        // Passing false is what sets this path apart from ApplyVpnRulesOnWifiConnected, which
        // calls the same method with no argument.
        vpnConnectionRulesManager.applyAutoConnectRules(false)
    }

    companion object{
        const val TAG = "OpenWifiDetectedVpnAction"
    }
}
