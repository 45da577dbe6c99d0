/*
 * Broadcasts a dashboard sync failure as an Intent whose status extra is FAILED, copying
 * error_code and error_msg from the event data.
 */
package com.zenrivio.dws.action

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

class DashBoardDetailsFailed(application: Application, event: Event) :
    AndroidActionASync(application, event) {
    companion object {
        const val FAILED = "FAILED"
        const val BROADCAST_ACTION_IDENTITY_DASHBOARD_SYNC =
            "com.zenrivio.pps.identity.dashboard.sync"
    }

    override fun run() {
        super.run()
        // Missing or non-String entries become empty strings, so receivers always get both error
        // extras.
        val errorCode = event.data["error_code"] as? String ?: ""
        val errorMessage = event.data["error_msg"] as? String ?: ""
        // Uses the same action string as DashBoardDetailsSuccess, so one receiver can handle both
        // outcomes by reading status.
        val intent = Intent(BROADCAST_ACTION_IDENTITY_DASHBOARD_SYNC)
        intent.putExtra("status", FAILED)
        intent.putExtra("error_code", errorCode)
        intent.putExtra("error_msg", errorMessage)
        application.sendBroadcast(intent)
    }
}
