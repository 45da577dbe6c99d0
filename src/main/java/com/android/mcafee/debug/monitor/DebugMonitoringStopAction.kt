/*
 * Stops debug log collection and passes the event's optional CSP client id to the manager, which
 * processes the collected logs.
 */
package com.android.mcafee.debug.monitor

import android.app.Application
import com.android.mcafee.debug.monitor.logger.DebugMonitoringManager
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

class DebugMonitoringStopAction(application: Application, event: Event) : AndroidActionASync(application, event) {
    override fun run() {
        super.run()
        val monitoringManager: DebugMonitoringManager = DebugMonitoringManager.getInstance(application)
        val stopEvent = event
        // If the key is missing or its value is not a String, the id is null and an empty string
        // is passed instead.
        val cspCid = if (stopEvent.data.containsKey("csp_cid")) {
            (stopEvent.data["csp_cid"] as? String)
        } else null
        monitoringManager.stopLoggingAndProcessLogs(cspCid ?: "")
    }
}
