/*
 * Broadcasts the VPN start action with event_type ERROR when authentication fails. Unlike the
 * connection error action, it adds no error_code or error_msg extras, and setPackage keeps it
 * inside this app.
 */
package com.zenrivio.vpn.ui.action

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

class ActionVPNAuthenticationFailed(application: Application, event: Event) :
        AndroidActionASync(application, event) {
    override fun run() {
        super.run()
        val vpnStartIntent = Intent("com.zenrivio.pps.vpn.start")

        vpnStartIntent.putExtra("event_type", "ERROR")
        vpnStartIntent.setPackage(application.packageName)
        application.sendBroadcast(vpnStartIntent)
    }
}
