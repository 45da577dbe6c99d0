package com.zenrivio.scan.utils

/**
 * Constants shared across the device scan library
 */
internal object DeviceScanConstants {
    /**
     * Shared start for log tags, as in "DevScan.AVAppStrategy".
     */
    const val LOG_PREFIX = "DevScan."
}
