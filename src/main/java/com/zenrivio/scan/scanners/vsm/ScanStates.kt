/*
 * The lifecycle states of a scan, from idle to completed or cancelled.
 */
package com.zenrivio.scan.scanners.vsm

enum class ScanStates {
    IDLE, QUERY_SCAN_STATE,  STARTED, SCANNING, COMPLETED, CANCELLED
}
