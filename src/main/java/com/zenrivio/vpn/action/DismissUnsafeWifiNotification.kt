/*
 * Dismisses the unsafe Wi-Fi notification by publishing a dismiss event that carries the
 * notification id read from an integer resource.
 */
package com.zenrivio.vpn.action

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.vpn.R
import com.zenrivio.vpn.event.DismissWifiNotificationEvent

class DismissUnsafeWifiNotification(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    override fun run() {
        super.run()

        // This uses unsafe_wifi_ntf_id, whereas the VPN-connect dismissal uses wifi_ntf_id, so
        // each action targets its own id.
        val notificationId = application.resources.getInteger(R.integer.unsafe_wifi_ntf_id)
        DismissWifiNotificationEvent(notificationId).publish()
    }
}
