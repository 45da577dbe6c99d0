/*
 * Broadcasts the VPN start action with event_type INITIALIZING after authentication succeeds. This
 * is the same payload the initializing action sends, so receivers inside this app cannot tell the
 * two apart by extras alone.
 */
package com.zenrivio.vpn.ui.action

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

class ActionVPNAuthenticationSuccess(application: Application, event: Event) :
        AndroidActionASync(application, event) {
    override fun run() {
        super.run()
        val vpnStartIntent = Intent("com.zenrivio.pps.vpn.start")

        vpnStartIntent.putExtra("event_type", "INITIALIZING")
        vpnStartIntent.setPackage(application.packageName)
        application.sendBroadcast(vpnStartIntent)
    }
}
