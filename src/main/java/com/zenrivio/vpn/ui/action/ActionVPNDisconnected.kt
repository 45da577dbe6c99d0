/*
 * Broadcasts the VPN start action with event_type DISCONNECTED, restricted to this app's package
 * and carrying no other extras, so receivers react to the state change alone.
 */
package com.zenrivio.vpn.ui.action

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

class ActionVPNDisconnected(application: Application, event: Event) :
        AndroidActionASync(application, event) {
    override fun run() {
        super.run()
        val vpnStartIntent = Intent("com.zenrivio.pps.vpn.start")

        vpnStartIntent.putExtra("event_type", "DISCONNECTED")
        vpnStartIntent.setPackage(application.packageName)
        application.sendBroadcast(vpnStartIntent)
    }
}
