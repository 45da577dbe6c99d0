/*
 * Reacts to a Wi-Fi connection by injecting the rules manager and asking it to apply its
 * auto-connect rules. Unlike OpenWifiDetectedVpnAction, it calls the rules method without an
 * argument.
 */
package com.zenrivio.vpn.action

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.VpnConnectionRulesManager
import com.zenrivio.vpn.dagger.VPNComponentProvider
import javax.inject.Inject

class ApplyVpnRulesOnWifiConnected(application: Application, event: Event):AndroidActionASync(application, event) {

    @Inject
    lateinit var vpnConnectionRulesManager:VpnConnectionRulesManager

    @Inject
    lateinit var appStateManager : AppStateManager

    override fun run() {
        super.run()
        (application as VPNComponentProvider).getVPNComponent().inject(this)
        McLog.d(TAG, "apply secure connection rules")
        // The rules themselves are evaluated inside VpnConnectionRulesManager; this action only
        // triggers them.
        vpnConnectionRulesManager.applyAutoConnectRules()
    }

    companion object{
        const val TAG = "ApplyVpnRulesOnWifiConnected"
    }
}
