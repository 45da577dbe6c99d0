package com.zenrivio.vsm.ui.vsm

/**
 * Model to carry scan request parameters.
 */

data class ScanRequest(
    /**
     * Scan option
     */
    val scanOption: ScanOption,
    /**
     * Indicates whether the request includes file
     * scanning or not.
     */
    val includeFile: Boolean,
    /**
     * Indicates whether the request includes app scanning
     * or not.
     */
    val includeApp: Boolean,
    /**
     * This object holds the settings options for new app scanning.
     */
    val appScanOptions: AppScanOptions = AppScanOptions(true),
    /**
     * whether the progress booster is enabled.
     */
    var enableProgressBooster: Boolean = false
)
