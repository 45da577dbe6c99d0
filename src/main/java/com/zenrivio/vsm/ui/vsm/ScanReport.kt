/*
 * Snapshot of a device scan: its state, the threat counts for this scan and in total, and optional
 * progress, with shortcuts to test the state.
 */
package com.zenrivio.vsm.ui.vsm

data class ScanReport(val state: State, val currScanThreatCount: Int, var totalThreatCount: Int,
                      val progressDetail: ScanProgressDetail?) {

    val isIdle: Boolean
        get() = State.IDLE == state

    val isPending: Boolean
        get() = State.PENDING == state
    val isProgress: Boolean
        get() = State.PROGRESS == state

    /**
     * True for both the PROGRESS and the PENDING state.
     */
    val isProgressOrPending: Boolean
        get() = isProgress || isPending

    override fun toString(): String {
        return "ScanReport[S:$state, Cnt:$currScanThreatCount, total:$totalThreatCount, progress:$progressDetail]"
    }

}
