/*
 * Turns a card's press and drag interactions into a scale animation and, after a completed tap, a
 * click. A press shrinks the animatable, and release-like events spring it back to 1f. A click is
 * posted only for a plain release whose spring finishes while the shared card animation is NONE,
 * and it goes to the card held in the shared state.
 */
package com.android.mcafee.ui.north_star.dashboard

import android.app.Activity
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.isFinished
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.android.mcafee.dashboard.model.FeatureCard
import kotlinx.coroutines.flow.FlowCollector

private class RenderCardInteractionCollector(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val activity: Activity?,
    private val navController: NavController?,
    private val currentAnimation: MutableState<FeatureCardAnimation>,
    private val featureCardToWork: MutableState<FeatureCard?>,
) : FlowCollector<Interaction> {

    /**
     * Shrinks the card while it is pressed and springs it back on release or cancel. Once a release
     * animation finishes with no other card animation running, the click action is posted.
     */
    override suspend fun emit(value: Interaction) {
        when (value) {
            is PressInteraction.Press -> {
                // A 50 ms tween to 0.9 gives a quick 10% shrink, and animateTo suspends until it
                // ends.
                animatable.animateTo(targetValue = 0.9f, animationSpec = tween(50))
            }

            is DragInteraction.Stop,
            is DragInteraction.Cancel,
            is PressInteraction.Cancel,
            is PressInteraction.Release -> {
                val result =
                    animatable.animateTo(
                        targetValue = 1f,
                        animationSpec = spring(dampingRatio = 0.75f, stiffness = 200f),
                    )

                // Cancels and drag stops restore the scale but never click. An interrupted spring,
                // a running flip or hide, or a missing activity or navController also blocks the
                // click.
                if (
                    result.endState.isFinished &&
                        value is PressInteraction.Release &&
                        currentAnimation.getAnimation() == FeatureCardAnimation.NONE &&
                        activity != null &&
                        navController != null
                ) {
                    // If no card is stored, no click is posted.
                    featureCardToWork.getFeatureCard()?.let {
                        postOnClickEvent(it, activity, navController)
                    }
                }
            }
        }
    }
}
