/*
 * Event carrying the path and name of the zip file made when monitoring stops; the client id key
 * is added only when non-null.
 */
package com.android.mcafee.debug.monitor

import com.android.mcafee.eventsbus.Event

class DebugMonitoringStoppedEvent() : Event() {

    constructor(zipFilePath: String, zipFileName: String, cspClientId: String? = null) : this() {
        data["zip_file_path"] = zipFilePath
        data["zip_file_name"] = zipFileName
        cspClientId?.let {
            data["csp_cid"] = it
        }
    }

    companion object

}
