package com.zenrivio.vsm.ui.scan.model

import android.content.Intent

/**
 * Reads the final status and the number of threats detected during the scan from a scan-completed
 * Intent.
 */
class VSMScanCompletedDetails(intent: Intent) {
    val completionStatus = CompletionStatus.getCompletionStatus(intent.getStringExtra("status") ?: "")
    val detectedThreatCount = intent.getIntExtra("threat_detect_during_this_scan", 0)
}
