/*
 * Relays a token-fetch success event as a token-sync broadcast whose only extra is event_type
 * "success", the value receivers use to tell it apart from the failed and progress broadcasts.
 */
package com.android.mcafee.activation.registration.tokenregistration

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

@Deprecated(message = "Not used after pre-Einstein onboarding flow")
class ActionTokenFetchSuccess(application: Application, event: Event) : AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        val intent = Intent("com.zenrivio.pps.tokensync")
        intent.putExtra("event_type", "success")
        application.sendBroadcast(intent)
    }
}
