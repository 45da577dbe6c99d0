/*
 * Turns a successful anonymous-token event into an app-wide broadcast. run copies the event's
 * success_code and success_msg into the intent as strings, marks event_type as "done", and sends
 * it with the application context.
 */
package com.android.mcafee.activation.onboarding.action

import android.app.Application
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

@StabilityInferred(parameters = 0)
class AnonymousTokenFetchSuccess(application: Application, event: Event) :
    AndroidActionASync(application, event) {
    val BROADCAST_ACTION_ANONYMOUS_TOKEN = "com.zenrivio.pps.anonymous.token"
    /**
     * This uses the same action string as the failure action, so receivers must check event_type
     * and read success_* rather than error_* extras.
     */
    override fun run() {
        super.run()
        val intent = Intent(BROADCAST_ACTION_ANONYMOUS_TOKEN)
        intent.putExtra(
            "success_code", event.data.get("success_code").toString()
        )
        intent.putExtra(
            "success_msg", event.data.get("success_msg").toString()
        )
        intent.putExtra(
            "event_type", "done"
        )
        application.sendBroadcast(intent)
    }
}
