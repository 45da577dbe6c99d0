/*
 * Asks the shared DebugMonitoringManager to clean up, but only when it reports that it is not
 * running. While it is running, this event has no effect.
 */
package com.android.mcafee.debug.monitor

import android.app.Application
import com.android.mcafee.debug.monitor.logger.DebugMonitoringManager
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

class DebugMonitoringCleanAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        val manager = DebugMonitoringManager.getInstance(application)
        if (!manager.isRunning) manager.clean()
    }
}
