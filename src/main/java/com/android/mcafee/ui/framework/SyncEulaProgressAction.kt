/*
 * Tells broadcast listeners that the EULA step is under way. run first lets the base async action
 * do its work, then broadcasts on the eula action with an event_type extra of progress.
 */
package com.android.mcafee.ui.framework

import android.app.Application
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

@Deprecated("Not used after pre-Einstein onboarding flow")
@StabilityInferred(parameters = 0)
class SyncEulaProgressAction(application: Application, event: Event) : AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        val intent = Intent("com.zenrivio.pps.eula")
        intent.putExtra(
            "event_type",
            "progress"
        )
        // This uses the same action string as the done broadcast, so one receiver gets both. The
        // event_type value progress is the only thing that sets it apart.
        application.sendBroadcast(intent)
    }
}
