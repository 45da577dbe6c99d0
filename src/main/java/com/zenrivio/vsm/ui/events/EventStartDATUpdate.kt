/*
 * Builds an update request whose payload depends on the constructor: either a scan type name plus
 * a request time in epoch milliseconds, or a connection timeout. updateDatIfNotUpdated adds two
 * more flags after construction.
 */
package com.zenrivio.vsm.ui.events

import com.zenrivio.vsm.fw.scan.utils.ScanTypes

class EventStartDATUpdate() : EventVSMBase() {

    companion object {
        const val UPDATE_DAT_IF_NOT_UPDATED = "update_dat_if_not_updated"
        const val MINIMIZE_REPORTING = "update_minimize_reporting"
        const val CONNECTION_TIMEOUT = "update_conn_timeout"
    }
    constructor(scanTypes: ScanTypes) : this() {
        data.put("scanType", scanTypes.name)
        // The time is taken when the event is built, not when it is handled.
        data.put("scanRequestTime", System.currentTimeMillis())
    }

    constructor(connTimeOut: Int) : this() {
        data.put(CONNECTION_TIMEOUT, connTimeOut)
    }


    fun updateDatIfNotUpdated(updateDatIfNotUpdated: Boolean, minimizeReporting: Boolean) {
        data.put(UPDATE_DAT_IF_NOT_UPDATED, updateDatIfNotUpdated)
        data.put(MINIMIZE_REPORTING, minimizeReporting)
    }
}
