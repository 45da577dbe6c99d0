/*
 * Forwards a no-network event from the event bus as a broadcast on the VPN start action, limited
 * to this app's package, carrying the event's error code and message.
 */
package com.zenrivio.vpn.ui.action

import android.app.Application
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

@StabilityInferred(parameters = 0)
class ActionVPNNoNetwork (application: Application, event: Event) : AndroidActionASync(application, event) {


    override fun run() {
        super.run()
        val intent = Intent("com.zenrivio.pps.vpn.start")
        intent.setPackage(application.packageName)
        intent.putExtra("event_type", "NO_NETWORK")
        // Missing or non-String values in the event data become an empty string, so both extras
        // are always present.
        intent.putExtra("error_code", event.data["error_code"] as? String ?: "")
        intent.putExtra("error_msg", event.data["error_msg"] as? String ?: "")
        application.sendBroadcast(intent)
    }
}
