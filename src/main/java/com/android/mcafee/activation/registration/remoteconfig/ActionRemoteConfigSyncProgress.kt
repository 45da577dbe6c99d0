/*
 * Signals remote config sync progress with a remoteconfigsync broadcast whose only extra is
 * event_type "progress"; it carries no data from the event and is sent after super.run().
 */
package com.android.mcafee.activation.registration.remoteconfig

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

class ActionRemoteConfigSyncProgress(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        val intent = Intent("com.zenrivio.pps.remoteconfigsync")
        intent.putExtra("event_type", "progress")
        application.sendBroadcast(intent)
    }
}
