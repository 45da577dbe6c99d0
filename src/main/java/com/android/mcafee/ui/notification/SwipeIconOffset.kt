/*
 * Turns the current icon scale into a small vertical pixel shift for the icon.
 */
package com.android.mcafee.ui.notification

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class SwipeIconOffset(private val iconSize: Animatable<Float, AnimationVector1D>) {

    fun iconOffset(density: Density): IntOffset {
        // At scale 1.45 this gives round(-4.5) = -4, which moves the icon up. At 0.8 it gives 2.
        return IntOffset(0, (10 * (1 - iconSize.value)).roundToInt())
    }
}
