package com.zenrivio.sdk.scan

/**
 * A data class for the [ScannerReport] contianing the current scannerprogress of [Scanner]
 *
 * @see Scanner
 * @see DeviceScanState
 * @see ScannerScanDetails
 */
data class ScannerProgress(var progress: Int, val scanDetails: ScannerScanDetails) {
    /**
     * Compares progress and scanDetails, the same fields the data class would use, so
     * ScannerProgress(10, d) equals another ScannerProgress(10, d).
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is ScannerProgress)
            return false
        if (progress != other.progress)
            return false
        if (scanDetails != other.scanDetails)
            return false
        return true
    }
    /**
     * Combines the same two fields used by equals, so equal objects hash alike.
     */
    override fun hashCode(): Int =
        31 * progress.hashCode() + scanDetails.hashCode()
    
    override fun toString(): String {
        return "{progress:$progress, detail:$scanDetails}"
    }
}
