/*
 * Reads feature, value and flow from the event data and passes them to updateFilterPodSettings on
 * a VpnConnectionRulesManager injected from the VPN component.
 */
package com.zenrivio.vpn.action

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.vpn.VpnConnectionRulesManager
import com.zenrivio.vpn.dagger.VPNComponentProvider

import javax.inject.Inject

class UpdateFilterPodAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var vpnConnectionRulesManager: VpnConnectionRulesManager

    override fun run() {
        super.run()

        (application as VPNComponentProvider).getVPNComponent().inject(this)

        // Missing or wrongly typed entries fall back to "" or false instead of failing; for
        // example, flow stored as the string "true" becomes false.
        val feature = event.data["feature"] as? String ?: ""
        val value = event.data["value"] as? String ?: ""
        val flow = event.data["flow"] as? Boolean ?: false

        vpnConnectionRulesManager.updateFilterPodSettings(feature, value, flow)
    }
}
