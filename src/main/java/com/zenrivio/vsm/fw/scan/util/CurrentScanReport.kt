/*
 * Holds, through the shared instance, the running scan's threat tally and an optional progress
 * slider. Utils reads both when it publishes a progress report, and reset clears both together.
 */
package com.zenrivio.vsm.fw.scan.util

import com.zenrivio.vsm.fw.scan.booster.HypedProgressSlider

class CurrentScanReport {
    var hypedProgressSlider: HypedProgressSlider? = null
        private set
    var currentScanThreatCount = 0
        private set

    /**
     * The count grows by any amount with no bound, and a negative argument lowers it.
     */
    fun addThreatCount(threatCount: Int) {
        currentScanThreatCount += threatCount
    }

    fun reset() {
        currentScanThreatCount = 0
        hypedProgressSlider = null
    }

    fun setHypedProgressBooster(hypedProgressSlider: HypedProgressSlider?) {
        this.hypedProgressSlider = hypedProgressSlider
    }

    companion object {
        val instance = CurrentScanReport()
    }
}
