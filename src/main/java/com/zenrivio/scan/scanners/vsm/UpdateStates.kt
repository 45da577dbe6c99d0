package com.zenrivio.scan.scanners.vsm

// VSM DAT Update States
enum class UpdateStates {
    /**
     * Same steps as ScanStates, plus FAILED for an update that did not finish.
     */
    IDLE, QUERY_SCAN_STATE,  STARTED, UPDATING, COMPLETED, CANCELLED, FAILED
}
