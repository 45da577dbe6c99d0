package com.zenrivio.sdk.scan

/**
 * A data class for the configuration of [Scanner]
 *
 * @see Scanner
 * @see DeviceScanManager.getScannerConfig
 */
class ScannerConfig {

    /**
     * All three start at 1 and change only through the chaining setters.
     */
    var priority = 1
        private set
    var weight = 1
        private set
    var bandwidth = 1
        private set

    /**
     * Set bandwidth consumed by scanner in KB
     *
     * @param aBandwidth Bandwidth of scanner in KB
     * @return ScannerConfig object itself.
     */
    fun setBandwidth(aBandwidth: Int): ScannerConfig {
        // Stored as given with no range check; the unit is KB.
        bandwidth = aBandwidth
        return this
    }

    /**
     * Set priority of the scanner. higher the priority, more
     * scanner will get chances to operate.
     *
     * @param aPriority Priority of scanner.
     * @return ScannerConfig object itself.
     */
    fun setPriority(aPriority: Int): ScannerConfig {
        // Stored as given with no range check.
        priority = aPriority
        return this
    }

    /**
     * Set weight of the scanner that is used for final result calculation.
     * Value should be in range of 0 to 100
     *
     * @param aWeight Weight of the scanner in range
     * @return ScannerConfig object itself.
     */
    fun setWeight(aWeight: Int): ScannerConfig {
        // Only the upper bound is clamped: 150 becomes 100, while negative values are stored
        // unchanged.
        if (aWeight > 100) weight = 100 else weight = aWeight
        return this
    }

    override fun toString(): String {
        return "Config{Priority:$priority, Weight:$weight, bandwidth:$bandwidth}"
    }
}
