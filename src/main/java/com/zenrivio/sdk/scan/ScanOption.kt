package com.zenrivio.sdk.scan

/**
 * A data class for Scan Options. [ScanOption] contains scan options required for
 * a specific [Scanner].
 *
 *
 * <pre>
 * <code>
 * val option : ScanOption = ScanOption(Scanner.VSM).addOption("Key1", "value1")
 * </code>
 * </pre>
 *
 * @see Scanner
 * @see ScanOptions
 * @see DeviceScanManager.startScan()
 */
data class ScanOption(val scanner: Scanner, val optionsMap: MutableMap<String, Any> = mutableMapOf()) {

    /**
     * Add new option to this scan option object
     *
     * @param key Key for new option
     * @param value value of option
     * @return Scan Option object itself.
     * @see Scanner
     */
    fun addOption(key: String, value: Any): ScanOption {
        // Same key replaces the earlier value; the same map is returned for chaining.
        optionsMap[key] = value
        return this
    }

    /**
     * Get Scan Option for given option key.
     *
     * @param key Key of the option.
     * @return null if no entry found matching the key, or the value.
     * @see Scanner
     */
    fun getOption(key: String): Any ? {
        // Null means the key was never added, since values are non-null Any.
        return optionsMap[key]
    }

    /**
     * Prints the whole map, so every option value shows in logs.
     */
    override fun toString(): String {
        return "Option{scanner:$scanner, options:$optionsMap}"
    }

}
