package com.zenrivio.vsm.fw.scan.utils

/**
 * Constants used during scan request processing
 */
object ScanConstants {
    /**
     * To indicate the scan type
     */
    const val REQUEST_SCAN_TYPE = "scanType"

    /**
     * To indicate the scan request time
     */
    const val REQUEST_SCAN_TIME = "scanRequestTime"

    /**
     * Scheduled scan execution time in milliseconds
     */
    const val REQUEST_SCHEDULED_TIME_IN_MILLIS = "scheduledTimeInMillis"

    /**
     * Delay for the Scheduled scan execution in milliseconds
     */
    const val REQUEST_SCHEDULED_INITIAL_DELAY_MILLIS = "scheduledInitialDelayInMillis"
}
