/*
 * Calls the listener once maxClickCount clicks arrive with no gap longer than clickInterval
 * milliseconds between them, then starts counting again.
 */
package com.android.mcafee.ui.dashboard

import com.zenrivio.android.debug.McLog

class ViewMultipleClickHandler(
    private val maxClickCount: Int,
    private val clickInterval: Int = 1000,
    private val listener: OnTriggerHandler,
) {
    interface OnTriggerHandler {
        fun onClickReached()
    }

    private var clickCount: Int = 0
    private var lastClickTime: Long = 0

    private fun processClick() {
        val now = System.currentTimeMillis()
        val timeDif = now - lastClickTime
        // The first click sees lastClickTime 0, so it always resets. With 3 clicks and 1000 ms,
        // clicks at 0, 800 and 1500 fire the listener; a 1200 ms gap restarts the count at 1.
        if (timeDif > clickInterval) {
            McLog.d (TAG, "Resetting states and counter as time out occurred")
            reset()
        }
        lastClickTime = now
        clickCount++

        if (clickCount == maxClickCount) {
            listener.onClickReached()
            reset()
        }
    }

    fun onClick() = processClick()

    fun reset() {
        McLog.d(TAG, "Resetting states and counter")
        clickCount = 0
        lastClickTime = 0
    }

    companion object {
        private const val TAG = "ViewMultipleClickHandler"
    }
}
