/*
 * Async action that runs the base step, sends a broadcast with a fixed action string, and then
 * calls signalFinished. Without that last call the action would never report that it is done.
 */
package com.android.mcafee.ui.dashboard.settings.support

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

class DebugMonitorPostingCompletedAction(application: Application, event: Event)
        : AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        application.sendBroadcast(Intent("com.zenrivio.pps.debug.monitor.posting_completed"))
        signalFinished()
    }
}
