/*
 * Broadcasts the VPN start action with event_type INITIALIZING, restricted to this app's package;
 * the authentication success action sends an identical intent.
 */
package com.zenrivio.vpn.ui.action

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

class ActionVPNInitializing(application: Application, event: Event) :
        AndroidActionASync(application, event) {
    override fun run() {
        super.run()
        val vpnStartIntent = Intent("com.zenrivio.pps.vpn.start")

        vpnStartIntent.putExtra("event_type", "INITIALIZING")
        vpnStartIntent.setPackage(application.packageName)
        application.sendBroadcast(vpnStartIntent)
    }
}
