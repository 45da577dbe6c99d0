/*
 * String constants that name the scan type, the scan request time and the scheduled time in
 * milliseconds.
 */
package com.zenrivio.scan.scanners.vsm.utils

object ScanConstants {

    const val REQUEST_SCAN_TYPE = "scanType"
    const val REQUEST_SCAN_TIME = "scanRequestTime"
    const val REQUEST_SCHEDULED_TIME_IN_MILLIS = "scheduledTimeInMillis"
}
