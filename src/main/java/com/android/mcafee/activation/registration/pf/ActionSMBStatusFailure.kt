/*
 * Reports an SMB status failure through the same pdsync broadcast used for PF sync failures, with
 * event_type "failed", error_code and error_msg. Receivers therefore cannot tell the two apart
 * from the extras alone.
 */
package com.android.mcafee.activation.registration.pf

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

class ActionSMBStatusFailure(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        val error_code = event.data["error_code"].toString()
        val error_msg = event.data["error_msg"].toString()
        val intent = Intent("com.zenrivio.pps.pdsync")
        intent.putExtra("event_type", "failed")
        intent.putExtra("error_code", error_code)
        intent.putExtra("error_msg", error_msg)
        application.sendBroadcast(intent)
    }
}
