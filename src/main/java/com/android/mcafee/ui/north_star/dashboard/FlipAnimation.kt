/*
 * Suspends while animating a rotation from 0 to 181 over 500 ms, passing each frame's value to a
 * FlipRotationListener that writes the three shared card states.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

internal suspend fun runFlipAnimation(
    showEmptyCard: MutableState<Boolean>,
    currentAnimation: MutableState<FeatureCardAnimation>,
    flipRotation: MutableState<Float>
) {
    // Ending at 181, past 180, makes the listener's reset-and-switch branch run on the final
    // frame.
    animate(
        initialValue = 0f,
        targetValue = 181f,
        animationSpec = tween(
            durationMillis = 500,
            easing = FastOutSlowInEasing
        ),
        block = FlipRotationListener(showEmptyCard, currentAnimation, flipRotation)::onFlipRotation
    )
}
