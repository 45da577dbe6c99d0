/*
 * Turns a failed anonymous-token event into an app-wide broadcast. run copies the event's
 * error_code and error_msg into the intent as strings, marks event_type as "failed", and sends it
 * with the application context.
 */
package com.android.mcafee.activation.onboarding.action

import android.app.Application
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

@StabilityInferred(parameters = 0)
class AnonymousTokenFetchFailed(
    application: Application, event: Event
) : AndroidActionASync(application, event) {
    val BROADCAST_ACTION_ANONYMOUS_TOKEN = "com.zenrivio.pps.anonymous.token"
    /**
     * Receivers tell this outcome from the success action only by event_type, because both actions
     * broadcast the same action string.
     */
    override fun run() {
        super.run()
        val intent = Intent(BROADCAST_ACTION_ANONYMOUS_TOKEN)
        intent.putExtra(
            "error_code", event.data.get("error_code").toString()
        )
        intent.putExtra(
            "error_msg", event.data.get("error_msg").toString()
        )
        intent.putExtra(
            "event_type", "failed"
        )
        application.sendBroadcast(intent)
    }
}
