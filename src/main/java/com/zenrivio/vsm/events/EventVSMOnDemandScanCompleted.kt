/*
 * Reports that an on-demand scan has finished, adding a status string and this scan's threat count
 * to the threat-bearing base event.
 */
package com.zenrivio.vsm.events

import com.zenrivio.vsm.events.base.EventVSMScanWithThreatsBaseEvent

class EventVSMOnDemandScanCompleted : EventVSMScanWithThreatsBaseEvent() {
    fun setStatus(status:String) {
        data.put(STATUS, status)
    }

    /**
     * Negative counts are dropped, so the key is absent rather than holding, say, -1.
     */
    fun setDetectedThreatCount(threatDetectedCount: Int) {
        if (threatDetectedCount >= 0) {
            data.put(THREAT_COUNT, threatDetectedCount)
        }
    }

    companion object {
        const val STATUS = "status"
        const val THREAT_COUNT = "threat_detect_during_this_scan"
    }
}
