package com.zenrivio.scan.subscan

import com.zenrivio.sdk.scan.DeviceScanThreat
import com.zenrivio.sdk.scan.ScanCompleteDetail
import com.zenrivio.sdk.scan.Scanner
import com.zenrivio.sdk.scan.ScannerProgress

/**
 * Sub scan handler implementation should use this interface to notify orchestrator
 *
 */
interface SubScanListener {
    /**
     * Sub scan of respective scan handler has been started
     * @see scanner
     */
    fun onSubScanStarted(scanner: Scanner)

    /**
     * Sub scan of respective scan handler sends its progress via this API
     * @see scanner
     */
    fun onSubScanProgress(scanner: Scanner, progress: ScannerProgress)

    /**
     * If sub scanner identifies any threat, it must send the report via this API
     * @see scanner
     */
    fun onSubScanThreatDetected(scanner: Scanner, threat: DeviceScanThreat)

    /**
     * Sub scan of respective scan handler sends completion status via this API
     * @see scanner
     */
    fun onSubScanCompleted(scanner: Scanner, completeDetail: ScanCompleteDetail)
}
