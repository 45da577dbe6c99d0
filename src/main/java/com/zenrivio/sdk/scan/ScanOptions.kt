package com.zenrivio.sdk.scan

/**
 * A data class for Scan Operation Options. This class contains list of scan options for
 * each [ScanOption] can be added to this object
 *
 * @see Scanner
 * @see ScanOption
 * @see DeviceScanManager.startScan()
 */
data class ScanOptions(val optionsList: MutableList<ScanOption> = mutableListOf()) {

    /**
     * Add Scan Option to the list of options
     *
     * @param scanOption  Scan Option to be added to list.
     * @return scan options container object.
     * @see ScanOption
     */
    fun addScanOption(scanOption: ScanOption): ScanOptions {
        // Duplicates are not checked; a second option for the same scanner is appended but never
        // found by getScanOption.
        optionsList.add(scanOption)
        return this
    }

    /**
     * Provides ScanOption if present in the option list for given [Scanner]
     *
     * @param scanner [Scanner]
     * @return null if no scan option foumd for scanner or ScanOption found matching the [Scanner].
     * @see Scanner
     * @see ScanOption
     */
    fun getScanOption(scanner:Scanner):ScanOption?{
        // Linear scan returning the first match in insertion order.
        for (option in optionsList) {
            if (scanner == option.scanner) {
                return option
            }
        }
        return null
    }

    override fun toString(): String {
        // Only the count is printed, unlike ScanOption which prints its values.
        return "Options{size:${optionsList.size}}"
    }
}
