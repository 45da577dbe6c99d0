/*
 * Runs as an asynchronous event-bus action that reports a declined VPN permission by sending a
 * broadcast on the VPN start action with a permission-declined event type.
 */
package com.zenrivio.vpn.ui.setupvpn

import android.app.Application
import android.content.Intent

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

class VPNPermissionDeclinedAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {
    override fun run() {
        super.run()
        val intent = Intent(VPNBroadcastConst.BROADCAST_ACTION_VPN_START)
        intent.putExtra(VPNBroadcastConst.EVENT_TYPE, VPNBroadcastConst.EVENT_VALUE_PERMISSION_DECLINED)
        // Setting the package limits delivery to receivers inside this app.
        intent.setPackage(application.packageName)
        application.sendBroadcast(intent)
    }
}
