/*
 * Handles a Wi-Fi disconnect event by stopping the VPN if one is up, then broadcasting a
 * disconnect intent inside this app. Dependencies are injected at the start of run(), so the VPN
 * manager can only be used after that call.
 */
package com.zenrivio.vpn.action

import android.app.Application
import android.content.Intent

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.util.CommonPhoneUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.VPNManagerUI
import com.zenrivio.vpn.dagger.VPNComponentProvider
import com.zenrivio.vpn.provider.ExternalDependencyProvider

import javax.inject.Inject

class WifiDisconnectAction(application: Application, event: Event) :
        AndroidActionASync(application, event) {

    companion object {
        const val ACTION_DISCONNECT = "com.pps.action.wifi.disconnect"
    }

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    @Inject
    lateinit var vpnManager: VPNManagerUI

    @Inject
    lateinit var externalDependencyProvider : ExternalDependencyProvider

    override fun run() {
        super.run()
        (application as VPNComponentProvider).getVPNComponent().inject(this)

        // stopVPN is called only when a connection is reported, so a VPN that is not running is
        // left alone.
        if (vpnManager.isVPNConnected()) {
            McLog.d("WifiDisconnectAction", "Stopping VPN")
            vpnManager.stopVPN()
        }

        val pluginIntent = Intent(ACTION_DISCONNECT)
        // Setting the package limits delivery of the broadcast to receivers in this application.
        pluginIntent.setPackage(application.packageName)
        application.sendBroadcast(pluginIntent)
    }

}
