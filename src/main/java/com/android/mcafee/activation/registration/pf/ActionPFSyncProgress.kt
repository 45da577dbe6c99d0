/*
 * Announces PF sync progress by broadcasting the pdsync action with event_type "progress" and no
 * other extras, after super.run() has executed.
 */
package com.android.mcafee.activation.registration.pf

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

class ActionPFSyncProgress(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        val intent = Intent("com.zenrivio.pps.pdsync")
        intent.putExtra("event_type", "progress")
        application.sendBroadcast(intent)
    }
}
