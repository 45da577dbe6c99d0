package com.zenrivio.vsm.fw.scan.utils

/**
 * Enum used to represent the type of the request being processed.
 */
enum class ScanTypes {
    /**
     * Request submitted directly, as opposed to ScheduleScan which runs at a planned time.
     */
    ManualScan,
    ScheduleScan
}
