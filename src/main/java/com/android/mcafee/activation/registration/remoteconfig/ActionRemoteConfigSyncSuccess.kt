/*
 * Signals remote config sync success with a remoteconfigsync broadcast whose only extra is
 * event_type "success". Unlike the PF success action, it sends unconditionally and reads nothing
 * from the event.
 */
package com.android.mcafee.activation.registration.remoteconfig

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

class ActionRemoteConfigSyncSuccess(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        val intent = Intent("com.zenrivio.pps.remoteconfigsync")
        intent.putExtra("event_type", "success")
        application.sendBroadcast(intent)
    }
}
