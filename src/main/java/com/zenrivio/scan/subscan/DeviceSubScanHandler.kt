package com.zenrivio.scan.subscan

import com.zenrivio.sdk.scan.Scanner
import com.zenrivio.sdk.scan.ScannerConfig

/**
 * Super set of sub scan handler class
 * Scan orchestrator interact with sub scan handler implementation to execute device scan.
 * Scan orchestrator injects the dependencies and sub scan executes the scan
 *
 */
interface DeviceSubScanHandler {
    /**
     * @return Valid Scan progress status
     */
    fun isScanProgress(): Boolean

    /**
     * @return Scanner implementation of this scan handler
     */
    fun getScanner(): Scanner

    /**
     * Inject the configuration details to sub scan handler
     * @param scannerConfig configuration details
     */
    fun setScannerConfig(scannerConfig: ScannerConfig)

    /**
     * Orchestrator invokes this method to start the scan
     * @param scanListener Interface to receive the scan events
     */
    fun startScan(scanListener: SubScanListener): Boolean

    /**
     * Orchestrator invokes this method to stop the scan
     */
    fun stopScan()

    /**
     * Orchestrator invokes this method to dispose the allocated resources and reset configuration info
     */
    fun reset()
}
