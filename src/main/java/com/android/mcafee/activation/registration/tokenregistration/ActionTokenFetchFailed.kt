/*
 * Relays a token-fetch failure event as a token-sync broadcast with event_type "failed" and the
 * event's code and message as error_code and error_msg. Unlike the subscription-sync failure
 * action, it writes nothing to the log.
 */
package com.android.mcafee.activation.registration.tokenregistration

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

@Deprecated(message = "Not used after pre-Einstein onboarding flow")
class ActionTokenFetchFailed(application: Application, event: Event) : AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        val code = event.data["code"].toString()
        val msg = event.data["message"].toString()
        val intent = Intent("com.zenrivio.pps.tokensync")
        intent.putExtra("event_type", "failed")
        intent.putExtra("error_code", code)
        intent.putExtra("error_msg", msg)
        application.sendBroadcast(intent)
    }
}
