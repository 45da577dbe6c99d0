package com.android.mcafee.ui.dashboard.settings.support

import com.android.mcafee.eventsbus.Event

/**
 * Event carrying the zip file path and the optional email and CSP client id for a monitor report
 */
class DebugMonitorReportMonitorEvent() : Event() {

    /**
     * Null email or client id leaves its key out of the data rather than storing null.
     */
    constructor(zipFileName: String,
                email: String? = null, cspClientId: String? = null) : this() {
        data.put("zip_file_path", zipFileName)
        email?.let {
            data.put("email", email)
        }
        cspClientId?.let {
            data.put("csp_cid", it)
        }
    }

    companion object
}
