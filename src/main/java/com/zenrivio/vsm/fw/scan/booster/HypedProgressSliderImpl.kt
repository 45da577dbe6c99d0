/*
 * Smooths reported scan progress so the shown value keeps creeping forward when the real value
 * stalls. Each report records a timestamped point and recomputes the refined value. The refined
 * value jumps up to any higher real value, and otherwise grows by a small step for each report
 * that arrives at least a second after the last step, stopping at 0.9. The refined value never
 * decreases, and it moves only when reports arrive, since there is no timer.
 */
package com.zenrivio.vsm.fw.scan.booster

import com.zenrivio.android.debug.McLog

class HypedProgressSliderImpl: HypedProgressSlider {
    
    private var actualProgress = 0.0
    private var refinedProgress = 0.0
    
    private var lastProgressPoint: ProgressPoint? = null
    private var currentProgressPoint: ProgressPoint? = null

    /**
     * Timestamps a report when it is created, so that steps can be spaced by wall-clock time.
     */
    private class ProgressPoint(private val progress: Double) {
        private var timestampMs : Long = System.currentTimeMillis()

        fun isAtLeastOneSecondAfter(aOtherPoint: ProgressPoint) : Boolean {
            return timestampMs - aOtherPoint.timestampMs >= 1000
        }
    }

    private fun updateRefinedProgress() {
        if (actualProgress > refinedProgress) {
            McLog.d(TAG, "updateRefinedProgress actual more than refined")
            refinedProgress = actualProgress
            // Restarts the one-second wait from this jump, so that creeping does not fire right
            // after real progress.
            lastProgressPoint = currentProgressPoint
            return
        }
        if (lastProgressPoint == null) {
            McLog.d(TAG, "updateRefinedProgress mLastProgressPoint is null")
            // The first report that does not raise the value only starts the clock. This keeps the
            // `!!` calls below from ever seeing null.
            lastProgressPoint = currentProgressPoint
            return
        }
        // Creeping stops at 0.9, but a higher actual value still raises the refined value through
        // the first branch.
        if (refinedProgress >= 0.9f) {
            return
        }
        // Example: with refined stuck at 0.50 and reports every 600 ms, steps fire at 1200 ms and
        // 2400 ms. Each step resets lastProgressPoint to that report.
        if (currentProgressPoint!!.isAtLeastOneSecondAfter(lastProgressPoint!!)) {
            refinedProgress += PROGRESS_STEP
            McLog.d(TAG, "updateRefinedProgress Refining the progress by 0.1 to " + refinedProgress)
            lastProgressPoint = currentProgressPoint
        }
    }

    override fun getRefinedProgress(): Double {
        return refinedProgress
    }

    override fun reportCurrentProgress(aCurrentProgress: Double) {
        actualProgress = aCurrentProgress.toDouble()
        currentProgressPoint = ProgressPoint(aCurrentProgress);
        updateRefinedProgress()
    }

    companion object {
        private const val TAG = "HypedProgressSlider"
          private const val PROGRESS_STEP = 0.01f
    }
}
