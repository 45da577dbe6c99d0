/*
 * Reports a failed claims sync by broadcasting an intent with event_type "failed", carrying the
 * error code and message taken from the triggering event.
 */
package com.android.mcafee.activation.registration.claims

import android.app.Application
import android.content.Intent

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

class ActionClaimsSyncFailed(application: Application, event: Event): AndroidActionASync(application, event) {

    override fun run() {
        super.run()

        // If a key is missing, the string template turns it into the text "null" rather than a
        // Kotlin null.
        val code: String = "${event.data["code"]}"
        val message: String = "${event.data["message"]}"
        val intent = Intent("com.zenrivio.pps.claimssync")
        intent.putExtra("event_type","failed")
        intent.putExtra("error_code",code)
        intent.putExtra("error_msg",message)
        application.sendBroadcast(intent)
    }
}
