/*
 * Update report event whose status, a JSON object string, is stored unparsed under the upper-case
 * STATUS key.
 */
package com.zenrivio.vsm.events

import com.zenrivio.vsm.events.base.EventVSMScanBaseEvent

class EventVSMOnUpdateReportStatus : EventVSMScanBaseEvent() {
    fun setStatus(statusAsJsonObjectString:String) {
        data.put(STATUS, statusAsJsonObjectString)
    }

    companion object {
        const val STATUS = "STATUS"
    }
}
