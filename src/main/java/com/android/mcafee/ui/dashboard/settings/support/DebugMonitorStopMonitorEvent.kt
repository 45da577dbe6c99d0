/*
 * Event whose data gets a csp_cid entry only when a non-null client id is passed; with null, the
 * key is absent.
 */
package com.android.mcafee.ui.dashboard.settings.support

import com.android.mcafee.eventsbus.Event

/**
 * Event to stop monitoring
 */
class DebugMonitorStopMonitorEvent(cspClientId: String? = null) : Event() {
    init {
        cspClientId?.let {
            data.put("csp_cid", it)
        }
    }

    companion object
}
