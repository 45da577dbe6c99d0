/*
 * Turns a failed PF sync event into a broadcast on the pdsync action with event_type "failed",
 * copying error_code and error_msg from the event data as strings.
 */
package com.android.mcafee.activation.registration.pf

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

class ActionPFSyncFailed(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        // A missing key yields the string "null", not an absent extra.
        val error_code = event.data["error_code"].toString()
        val error_msg = event.data["error_msg"].toString()
        val intent = Intent("com.zenrivio.pps.pdsync")
        intent.putExtra("event_type", "failed")
        intent.putExtra("error_code", error_code)
        intent.putExtra("error_msg", error_msg)
        application.sendBroadcast(intent)
    }
}
