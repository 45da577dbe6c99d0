/*
 * Checks the stored VPN setup flag and the live VPN connection, and calls promptVpnSetup only when
 * setup is incomplete and the VPN is disconnected. The injected fields are filled from the VPN
 * component inside run, so they can be read only after that inject call.
 */
package com.zenrivio.vpn.action

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.vpn.VPNManagerUI
import com.zenrivio.vpn.dagger.VPNComponentProvider
import com.zenrivio.vpn.provider.ExternalDependencyProvider

import javax.inject.Inject

class SafeWifiDetectedVpnAction(
    application: Application,
    event: Event
) : AndroidActionASync(application, event) {

    @Inject
    lateinit var externalDependencyProvider: ExternalDependencyProvider

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var vpnManager: VPNManagerUI

    private fun promptVpnSetup() {
        // Currently does nothing.
    }

    override fun run() {
        super.run()

        (application as VPNComponentProvider).getVPNComponent().inject(this)

        val isVpnSetupCompleted: Boolean = appStateManager.vpnSetupComplete

        // A completed setup ends the check here, so isVPNConnected is never queried in that case.
        if (isVpnSetupCompleted) return

        if (!vpnManager.isVPNConnected())
            promptVpnSetup()
    }
}
