/*
 * Broadcasts on the sd action that the step failed. run first lets the base async action do its
 * work, then sends an intent whose event_type extra is failed.
 */
package com.android.mcafee.ui.framework.action

import android.app.Application
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

@Deprecated("Not used after pre-Einstein onboarding flow")
@StabilityInferred(parameters = 0)
class SDFailedAction(application: Application, event: Event) : AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        val intent = Intent("com.zenrivio.pps.sd")
        intent.putExtra(
            "event_type",
            "failed"
        )
        // The progress and success actions share this action string. Receivers branch on the
        // event_type value failed.
        application.sendBroadcast(intent)
    }
}
