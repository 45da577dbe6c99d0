/*
 * Relays a failed remote config sync as a broadcast on the remoteconfigsync action with event_type
 * "failed".
 */
package com.android.mcafee.activation.registration.remoteconfig

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

class ActionRemoteConfigSyncFailed(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        // The event's "code" and "message" keys are read but published as error_code and
        // error_msg; a missing key becomes the string "null".
        val error_code = event.data["code"].toString()
        val error_msg = event.data["message"].toString()
        val intent = Intent("com.zenrivio.pps.remoteconfigsync")
        intent.putExtra("event_type", "failed")
        intent.putExtra("error_code", error_code)
        intent.putExtra("error_msg", error_msg)
        application.sendBroadcast(intent)
    }
}
