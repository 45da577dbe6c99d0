/*
 * Forwards a fetched app list to receivers inside this app by broadcasting it under the app_list
 * extra, sending an empty string when the event has no String value there.
 */
package com.zenrivio.vpn.ui.action

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

class ActionAppsListFetched(application: Application, event: Event) :
        AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        val vpnStartIntent = Intent("com.zenrivio.pps.vpn.app_list_item")
        vpnStartIntent.putExtra("app_list", event.data["app_list"] as? String ?: "")

        vpnStartIntent.setPackage(application.packageName)
        application.sendBroadcast(vpnStartIntent)
    }
}
