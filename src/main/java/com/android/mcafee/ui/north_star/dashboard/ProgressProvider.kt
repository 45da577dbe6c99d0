/*
 * Exposes a Lottie animation state's progress as a function that reads the current value on every
 * call.
 */
package com.android.mcafee.ui.north_star.dashboard

import com.airbnb.lottie.compose.LottieAnimationState

class ProgressProvider(
    private val progressState: LottieAnimationState
) : () -> Float {
    override fun invoke(): Float {
        return progressState.progress
    }
}
