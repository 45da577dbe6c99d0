/*
 * Broadcasts the VPN start action with event_type ERROR plus the event's error_code and error_msg.
 * Each is replaced by an empty string when absent or not a String, so receivers always get both
 * extras.
 */
package com.zenrivio.vpn.ui.action

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

class ActionVPNConnectionError(application: Application, event: Event) :
    AndroidActionASync(application, event) {
    override fun run() {
        super.run()
        val vpnStartIntent = Intent("com.zenrivio.pps.vpn.start")

        vpnStartIntent.putExtra("event_type", "ERROR")
        vpnStartIntent.putExtra("error_code", event.data["error_code"] as? String ?: "")
        vpnStartIntent.putExtra("error_msg", event.data["error_msg"] as? String ?: "")
        vpnStartIntent.setPackage(application.packageName)

        application.sendBroadcast(vpnStartIntent)
    }
}
