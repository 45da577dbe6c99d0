/*
 * Relays a token-fetch progress event as a token-sync broadcast whose only extra is event_type
 * "progress", the value receivers use to tell it apart from the failed and success broadcasts.
 */
package com.android.mcafee.activation.registration.tokenregistration

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

@Deprecated(message = "Not used after pre-Einstein onboarding flow")
class ActionTokenFetchProgress(application: Application, event: Event) : AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        val intent = Intent("com.zenrivio.pps.tokensync")
        intent.putExtra("event_type", "progress")
        application.sendBroadcast(intent)
    }
}
