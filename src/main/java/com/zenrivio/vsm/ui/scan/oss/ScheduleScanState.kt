/*
 * Stages of a scheduled scan; the declaration order matters for cancel's ordinal range check.
 */
package com.zenrivio.vsm.ui.scan.oss

enum class ScheduleScanState {
    IDLE,
    INITIALIZING,
    UPDATING_DAT,
    UPDATE_COMPLETED,
    SCAN_STARTED,
    SCANNING,
    SCAN_COMPLETED,
    FAILED,
    CANCELLED
}
