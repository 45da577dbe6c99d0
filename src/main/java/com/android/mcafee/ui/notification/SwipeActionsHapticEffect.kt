/*
 * Plays a long-press haptic only while a dismiss direction is set, such as the one
 * collectDismissDirection sets once a drag passes a threshold.
 */
package com.android.mcafee.ui.notification

import androidx.compose.material.DismissDirection
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/**
 * long Press Haptic effect
 */
internal fun playLongPressHaptic(
    haptic: HapticFeedback,
    willDismissDirection: MutableState<DismissDirection?>,
) {
    // Reads the state once, so the check acts on a single value.
    val currentWillDismissDirection = willDismissDirection.value
    if (currentWillDismissDirection != null) {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
    }
}
