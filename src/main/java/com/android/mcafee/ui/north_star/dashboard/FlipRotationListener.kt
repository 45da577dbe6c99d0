package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.runtime.MutableState

@Suppress("FunctionName")
internal class FlipRotationListener(
    private val showEmptyCard: MutableState<Boolean>,
    private val currentAnimation: MutableState<FeatureCardAnimation>,
    private val flipRotation: MutableState<Float>
) {
    // Past 90 degrees the empty card side shows; past 180 the flip ends and the JSON animation takes over.
    fun onFlipRotation(value: Float, velocity: Float) {
        // Values up to 180 become the rotation; from 90 on, the empty card stays set until the
        // flip ends.
        flipRotation.value = if (value <= 180f) {
            if (value >= 90f) showEmptyCard.value = true
            value
        } else {
            showEmptyCard.value = false
            currentAnimation.value = FeatureCardAnimation.JSON
            0f
        }
    }
}
