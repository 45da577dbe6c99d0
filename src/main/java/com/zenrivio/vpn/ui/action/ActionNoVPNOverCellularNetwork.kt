/*
 * Broadcasts the shared VPN start action with event_type NO_VPN_OVER_CELLULAR_NETWORK, restricted
 * by setPackage to this app's own package, so in-app receivers can react to this state.
 */
package com.zenrivio.vpn.ui.action

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

class ActionNoVPNOverCellularNetwork(application: Application, event: Event) :
        AndroidActionASync(application, event) {
    override fun run() {
        super.run()
        val vpnStartIntent = Intent("com.zenrivio.pps.vpn.start")

        vpnStartIntent.putExtra("event_type", "NO_VPN_OVER_CELLULAR_NETWORK")
        vpnStartIntent.setPackage(application.packageName)
        application.sendBroadcast(vpnStartIntent)
    }
}
