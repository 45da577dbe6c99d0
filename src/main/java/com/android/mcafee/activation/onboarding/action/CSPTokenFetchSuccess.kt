/*
 * Broadcasts a successful CSP-token outcome. The intent carries only event_type "done" and nothing
 * from the event's data.
 */
package com.android.mcafee.activation.onboarding.action

import android.app.Application
import android.content.Intent

import androidx.compose.runtime.internal.StabilityInferred

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

@Deprecated("Not used after pre-Einstein onboarding flow")
@StabilityInferred(parameters = 0)
class CSPTokenFetchSuccess(application: Application, event: Event) :
    AndroidActionASync(application, event) {
    val BROADCAST_ACTION_CSP_TOKEN = "com.zenrivio.pps.csp.token"
    /**
     * Receivers of this action string see the same intent from both CSP actions except for
     * event_type.
     */
    override fun run() {
        super.run()
        val intent = Intent(BROADCAST_ACTION_CSP_TOKEN)
        intent.putExtra(
            "event_type", "done"
        )
        application.sendBroadcast(intent)
    }
}
