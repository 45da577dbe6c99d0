/*
 * Counts taps that arrive no more than one second apart, and on the tenth tap in such a run calls
 * the listener's onDebugFired. It then clears the counter, so a new run must start again from one.
 */
package com.zenrivio.vsm.ui.debug

import com.zenrivio.android.debug.McLog

class VSMDebugFirer(
    private val mListener: onDebugListener
) {
    companion object {
        private const val clickThreshold: Int = 10
        val MAX_CLICK_TO_TRIGGER_CHANGE: Int
            get() = clickThreshold
    }

    private var clickCount: Int = 0
    private var lastClickTime: Long = 0L

    fun handleClick(): Boolean {
        val now = System.currentTimeMillis()
        // A gap over 1000 ms restarts the run. At start and after reset lastClickTime is 0, so the
        // first tap also lands here and counts as 1.
        if (now - lastClickTime > 1000L) {
            McLog.d("VSMDebugFirer", "Click interval exceeded duration limit")
            clickCount = 0
        }

        lastClickTime = now
        clickCount++
        McLog.d("VSMDebugFirer", "Click interval incremented to $clickCount")

        if (clickCount >= clickThreshold) {
            McLog.d("VSMDebugFirer", "Debug event fired")
            mListener.onDebugFired()
            reset()
            return true
        }
        return false
    }

    fun reset() {
        McLog.d("VSMDebugFirer", "Reset")
        clickCount = 0
        lastClickTime = 0L
    }

    interface onDebugListener {
        fun onDebugFired()
    }
}
