/*
 * Dismisses the Wi-Fi notification after a VPN connect by publishing a dismiss event with the id
 * from R.integer.wifi_ntf_id. No injection is done because the class has no injected fields.
 */
package com.zenrivio.vpn.action

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.vpn.R
import com.zenrivio.vpn.event.DismissWifiNotificationEvent

/**
 * Action to dismiss the Wifi notification post VPN connect
 */
class DismissVpnConnectWiFiNotificationAction(application: Application, event: Event):
    AndroidActionASync(application, event) {

    override fun run() {
        super.run()

        val notificationId = application.resources.getInteger(R.integer.wifi_ntf_id)
        DismissWifiNotificationEvent(notificationId).publish()
    }
}
