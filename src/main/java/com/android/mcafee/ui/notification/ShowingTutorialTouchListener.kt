/*
 * Hides the tutorial as soon as the user touches the screen: a finger-down event clears the shared
 * showingTutorial flag.
 */
package com.android.mcafee.ui.notification

import android.view.MotionEvent
import androidx.compose.runtime.MutableState

/**
 * Touch listener
 */
internal class ShowingTutorialTouchListener(
    private val showingTutorial: MutableState<Boolean>
) : (MotionEvent) -> Boolean {
    override fun invoke(it: MotionEvent): Boolean {
        if (it.action == MotionEvent.ACTION_DOWN) {
            showingTutorial.value = false
        }
        // Returns false so the event is not consumed and still reaches other handlers.
        return false
    }
}
