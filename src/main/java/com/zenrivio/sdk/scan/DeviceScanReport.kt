package com.zenrivio.sdk.scan

import com.zenrivio.android.debug.McLog

/**
 * A data class for device scan report.
 * [DeviceScanReport] contains current scan state and list of all
 * [ScannerReport] of all device scan which are in progress in or completed.
 *
 * @see DeviceScanState
 * @see ScannerReport
 * @see DeviceScanManager.register
 * @see DeviceScanListener.onDeviceScanReport
 */
data class DeviceScanReport(var scanState: DeviceScanState, val scannerReport:  MutableList<ScannerReport>) {
    /**
     * Provides scaner report for given [Scanner]
     * if already present in the list of [ScannerReport] or a new [ScannerReport] object
     * will be created if [createIfNotPresent] is true
     *
     * @param scanner [Scanner]
     * @param createIfNotPresent Create instance of ScannerReport if not present in list.
     * @return [ScannerReport]
     * @see Scanner
     */
    fun getScannerReport(scanner: Scanner, createIfNotPresent: Boolean = false): ScannerReport? {
        // Locks the list itself, matching the other methods here, so search and add happen as one
        // step and one scanner never gets two reports.
        synchronized(scannerReport) {
            for (rep in scannerReport) {
                if (rep.scanner == scanner) {
                    return rep
                }
            }
            if (createIfNotPresent) {
                // A new report starts IDLE with no progress, so it adds 0 to getPercent until
                // updated.
                val rep = ScannerReport(scanner, DeviceScanState.IDLE, progress = null)
                scannerReport.add(rep)
                return rep
            }
        }
        // Reached only when no report matches and createIfNotPresent is false.
        return null
    }

    /**
     * Provides progress of all ongoing scan operation. The progress provided
     * is consolidated progress of all scan operations.
     *
     * @return progress of device scan operation.
     */
    fun getPercent(): Int {
        // Sum of each scanner's progress, not an average: two scanners at 50 and 30 give 80, and
        // with several scanners the total can exceed 100.
        var progress = 0
        try {
            synchronized(scannerReport) {
                scannerReport.forEach {
                    // A report with no progress yet counts as 0.
                    progress += it.progress?.progress ?: 0
                }
            }
        } catch (e: Exception) {
            // Failures are logged and the partial sum so far is returned instead of throwing.
            McLog.d("DeviceScanReport", e.message.toString())
        }
        return progress
    }

    /**
     * Returns true if [scanState] is [DeviceScanState.COMPLETED]
     *
     * @return True if current state is [DeviceScanState.COMPLETED]
     * @see DeviceScanState
     */
    fun isCompleted(): Boolean {
        return (DeviceScanState.COMPLETED == scanState)
    }

    /**
     * Returns true if [scanState] is [DeviceScanState.IDLE]
     *
     * @return True if current state is [DeviceScanState.IDLE]
     * @see DeviceScanState
     */
    fun isIdle(): Boolean {
        return (DeviceScanState.IDLE == scanState)
    }

    /**
     * Returns true if [scanState] is [DeviceScanState.PROGRESS]
     *
     * @return True if current state is [DeviceScanState.PROGRESS]
     * @see DeviceScanState
     */
    fun isProgress(): Boolean {
        return (DeviceScanState.PROGRESS == scanState)
    }

    override fun toString(): String {
        val rep = StringBuilder()
        // Locked so a concurrent add cannot break the iteration.
        synchronized(scannerReport) {
            scannerReport.forEach {
                rep.append(it.toString())
                rep.append(",")
            }
        }
        // Each entry is followed by a comma, including the last, e.g. "report:[a,b,]".
        return "state:$scanState, report:[$rep]"
    }
}
