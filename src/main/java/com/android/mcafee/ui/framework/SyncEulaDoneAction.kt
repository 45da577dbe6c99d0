/*
 * Tells broadcast listeners that the EULA step has finished. run first lets the base async action
 * do its work, then broadcasts on the eula action with an event_type extra of done.
 */
package com.android.mcafee.ui.framework

import android.app.Application
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

@Deprecated("Not used after pre-Einstein onboarding flow")
@StabilityInferred(parameters = 0)
class SyncEulaDoneAction(application: Application, event: Event) : AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        val intent = Intent("com.zenrivio.pps.eula")
        intent.putExtra(
            "event_type",
            "done"
        )
        // Sent through the Application context, so no activity has to be alive. Receivers of this
        // action tell done apart from progress only by the event_type extra.
        application.sendBroadcast(intent)
    }
}
