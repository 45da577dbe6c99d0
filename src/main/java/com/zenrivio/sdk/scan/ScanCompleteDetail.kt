package com.zenrivio.sdk.scan

/**
 * A data class for the [ScannerReport] contianing the scan state of [Scanner] at completion.
 *
 * @see Scanner
 * @see DeviceScanState
 * @see ScannerProgress
 */
data class ScanCompleteDetail(val state: DeviceScanState) {

    /**
     * Equality and hash depend on state only, matching the data class defaults for its single
     * property.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is ScanCompleteDetail)
            return false
        return state == other.state
    }
    override fun hashCode(): Int = state.hashCode()
    
    override fun toString(): String {
        return "Complete{state:$state}"
    }
}
