/*
 * An event whose constructors store either the scan type name with the request time in
 * milliseconds, or a connection timeout. updateDatIfNotUpdated adds two more boolean flags under
 * the companion keys.
 */
package com.zenrivio.scan.scanners.vsm.events

import com.zenrivio.scan.scanners.vsm.events.base.EventVSMBase
import com.zenrivio.sdk.scan.scanners.vsm.VSMScanOptions

public  class EventStartDATUpdate
constructor() : EventVSMBase() {

    // This constructor writes no timeout key, and the timeout constructor writes no scan type.
    constructor(scanTypes: VSMScanOptions.ScanTypes)
            : this() {
        data.put("scanType", scanTypes.name)
        data.put("scanRequestTime", System.currentTimeMillis())
    }

    /**
     * Sets the connection timeout
     */
    constructor(connTimeOut: Int)
            : this() {
        data.put(CONNECTION_TIMEOUT, connTimeOut)
    }

    fun updateDatIfNotUpdated(updateDatIfNotUpdated: Boolean, minimizeReporting: Boolean) {
        data.put(UPDATE_DAT_IF_NOT_UPDATED, updateDatIfNotUpdated)
        data.put(MINIMIZE_REPORTING, minimizeReporting)
    }

    companion object {
        const val CONNECTION_TIMEOUT = "update_conn_timeout"
        const val UPDATE_DAT_IF_NOT_UPDATED = "update_dat_if_not_updated"
        const val MINIMIZE_REPORTING = "update_minimize_reporting"
    }
}
