/*
 * Starts debug log collection when its event runs by calling startLogging on the shared
 * DebugMonitoringManager, with no injection step.
 */
package com.android.mcafee.debug.monitor

import android.app.Application
import com.android.mcafee.debug.monitor.logger.DebugMonitoringManager
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

/**
 * This action can run without any sub component creation
 */
class DebugMonitoringStartAction(application: Application, event: Event) : AndroidActionASync(application, event) {
    override fun run() {
        super.run()
        val monitoringManager: DebugMonitoringManager =
            DebugMonitoringManager.getInstance(application)
        monitoringManager.startLogging()
    }
}
