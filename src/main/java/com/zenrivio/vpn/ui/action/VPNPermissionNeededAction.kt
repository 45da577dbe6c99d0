/*
 * When run, sends a broadcast on the VPN start action with event type PERMISSION_NEEDED and no
 * other extras.
 */
package com.zenrivio.vpn.ui.action

import android.app.Application
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

@StabilityInferred(parameters = 0)
class VPNPermissionNeededAction (application: Application, event: Event) : AndroidActionASync(application, event) {

    override fun run() {
        super.run()

        val intent = Intent("com.zenrivio.pps.vpn.start")
        intent.putExtra("event_type", "PERMISSION_NEEDED")
        // Setting the package keeps delivery to receivers inside this app rather than any app
        // listening for the action.
        intent.setPackage(application.packageName)
        application.sendBroadcast(intent)
    }
}
