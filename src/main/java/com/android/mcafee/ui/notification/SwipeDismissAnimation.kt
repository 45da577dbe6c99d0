/*
 * Plays the dismiss feedback only when willDismiss is true. The reveal grows from 0 to 1 over 400
 * ms. The icon jumps to 0.8, springs past toward 1.45, and then settles at 1.
 */
package com.android.mcafee.ui.notification

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.animateSwipeDismiss(
    willDismiss: Boolean,
    revealSize: Animatable<Float, AnimationVector1D>,
    iconSize: Animatable<Float, AnimationVector1D>
) {
    if (willDismiss) {
        revealSize.snapTo(0f)
        // Launched so the reveal runs alongside the icon animation. The function returns once the
        // icon settles, without waiting for the reveal to finish.
        launch { revealSize.animateTo(1f, tween(400)) }
        iconSize.snapTo(0.8f)
        iconSize.animateTo(1.45f, spring(dampingRatio = 0.2f))
        iconSize.animateTo(1f, spring(dampingRatio = 0.75f))
    }
}
