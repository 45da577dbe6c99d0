package com.zenrivio.vsm.ui.vsm

/**
 * Tells a plain scan apart from a scan that also updates the DAT.
 */
enum class ScanOperation {
    /**
     * When performing whole device scan.
     */
    SCAN,
    /**
     * when whole device scan is run with dat update option {@see ScanOption}
     */
    DAT_UPDATE
}
