/*
 * Immutable snapshot of the enable flag, scan and DAT reports plus optional overall progress,
 * printable on one line.
 */
package com.zenrivio.vsm.ui.vsm

data class VSMReport(
    val isEnabled: Boolean,
    val scanReport: ScanReport,
    val datReport: DATReport,
    val vsmProgress: VSMProgressDetails?
) {
    override fun toString(): String {
        return "VSMReport[enabled:$isEnabled, scan:${scanReport}, dat:${datReport}], Progress:${vsmProgress}"
    }
}
