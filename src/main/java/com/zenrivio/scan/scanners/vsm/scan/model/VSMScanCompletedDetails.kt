/*
 * Reads a scan-completed Event: the parent parses threats from its threats entry, and the status
 * and threat count are read once at construction.
 */
package com.zenrivio.scan.scanners.vsm.scan.model

import com.android.mcafee.eventsbus.Event
import com.zenrivio.scan.scanners.vsm.utils.ScanUtil

class VSMScanCompletedDetails(event: Event)
    : VSMThreatsAdapter(event, "threats") {

    val completionStatus: CompletionStatus =
        CompletionStatus.getCompletionStatus(ScanUtil.getString(event.data["status"]) ?: "")

    val detectedThreatCount: Int =
        ScanUtil.getInt(event.data["threat_detect_during_this_scan"], 0)
}
