/*
 * Broadcasts the VPN start action with event_type CONNECTED to receivers in this app, along with
 * the selected country.
 */
package com.zenrivio.vpn.ui.action

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

class ActionVPNConnected(application: Application, event: Event) :
        AndroidActionASync(application, event) {

    companion object {
        const val VPN_SELECTED_COUNTRY_CODE = "vpn_selected_country_code"
    }

    override fun run() {
        super.run()
        val vpnStartIntent = Intent("com.zenrivio.pps.vpn.start")
        vpnStartIntent.setPackage(application.packageName)

        vpnStartIntent.putExtra("event_type", "CONNECTED")
        // Copies the selected country code from the event data under a different extra name; a
        // missing or non-String value becomes an empty string.
        vpnStartIntent.putExtra("EVENT_VALUE_SELECTED_COUNTRY", event.data[VPN_SELECTED_COUNTRY_CODE] as? String ?: "")

        application.sendBroadcast(vpnStartIntent)
    }
}
