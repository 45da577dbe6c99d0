package com.zenrivio.sdk.scan

/**
 * This is the scanner report retrieved for every scan.
 * Using this report user can get all details related to scan like
 * Scan status, scan progress, scan report, scan threat details and current activity name.
 */
data class ScannerReport(
    // Scanner context for which this is the report
    val scanner: Scanner,

    // State of a scanner.
    var state: DeviceScanState,

    // List of threats found
    val threats: MutableList<DeviceScanThreat> = mutableListOf(),

    // Progress of scanner. If it is completed or not.
    var progress: ScannerProgress?,

    var titleName: String = ""
    ) {
    /**
     * Logs only the number of threats, not the threats themselves, so the output stays short
     * however many are found; titleName is left out.
     */
    override fun toString(): String {
        return "{scnr:$scanner, state:$state, threats:${threats.size}, progress:$progress}"
    }
}
