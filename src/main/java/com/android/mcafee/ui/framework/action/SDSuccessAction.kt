/*
 * Broadcasts on the sd action that the step succeeded. run first lets the base async action do its
 * work, then sends an intent with an event_type extra.
 */
package com.android.mcafee.ui.framework.action

import android.app.Application
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

@Deprecated("Not used after pre-Einstein onboarding flow")
@StabilityInferred(parameters = 0)
class SDSuccessAction(application: Application, event: Event) : AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        val intent = Intent("com.zenrivio.pps.sd")
        // Success is reported with the value done, not success. A receiver that checks for success
        // would never match it.
        intent.putExtra(
            "event_type",
            "done"
        )
        application.sendBroadcast(intent)
    }
}
