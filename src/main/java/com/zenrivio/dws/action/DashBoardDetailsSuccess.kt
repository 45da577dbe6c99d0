/*
 * Broadcasts a successful dashboard sync as an Intent with status SUCCESS and the event's response
 * string; a missing or non-String response is sent as an empty string.
 */
package com.zenrivio.dws.action

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

class DashBoardDetailsSuccess(application: Application, event: Event) :
    AndroidActionASync(application, event) {
    companion object {
        const val SUCCESS = "SUCCESS"
        const val BROADCAST_ACTION_IDENTITY_DASHBOARD_SYNC =
            "com.zenrivio.pps.identity.dashboard.sync"
    }

    override fun run() {
        super.run()
        val response = event.data["response"] as? String ?: ""

        val intent = Intent(BROADCAST_ACTION_IDENTITY_DASHBOARD_SYNC)
        // Setting the package limits delivery to receivers inside this application's package.
        intent.`package` = application.packageName
        intent.putExtra("status", SUCCESS)
        intent.putExtra("response", response)
        application.sendBroadcast(intent)
    }
}
