/*
 * Carries a scan report string and, when known, the number of threats found during that scan.
 */
package com.zenrivio.vsm.events

import com.android.mcafee.eventsbus.Event

class EventVSMScanReport : Event {
    constructor() : super()

    /**
     * The default of -1 means unknown, so any negative count leaves the
     * threat_detect_during_this_scan key out.
     */
    constructor(report: String, threatDetectedCount: Int = -1) {
        data.put(REPORT, report)
        if (threatDetectedCount >= 0) {
            data.put(THREAT_COUNT, threatDetectedCount)
        }
    }

    companion object {
        const val REPORT = "report"
        const val THREAT_COUNT = "threat_detect_during_this_scan"
    }
}
