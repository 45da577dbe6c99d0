/*
 * Builds the swap used when swipe content changes. It is keyed on a pair of swipe direction and a
 * dismissed flag. Both fades use zero-length tweens, so the change is instant and only the start
 * and end alphas have any effect.
 */
@file:OptIn(androidx.compose.animation.ExperimentalAnimationApi::class)
package com.android.mcafee.ui.notification

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.with
import androidx.compose.animation.core.tween
import androidx.compose.material.DismissDirection

internal object SwipeContentTransform :
    (AnimatedContentTransitionScope<Pair<DismissDirection?, Boolean>>) -> ContentTransform {
    override fun invoke(
        transitionScope: AnimatedContentTransitionScope<Pair<DismissDirection?, Boolean>>
    ): ContentTransform {
        val isDismissed = transitionScope.targetState.second

        // If the target state is dismissed, the new content shows fully opaque and the old content
        // drops to 0.70 alpha. Otherwise both start or end fully invisible.
        return fadeIn(
            animationSpec = tween(0),
            initialAlpha = if (isDismissed) 1f else 0f
        ) with fadeOut(
            animationSpec = tween(0),
            targetAlpha = if (isDismissed) 0.70f else 0f
        )
    }
}
