/*
 * Composable that chooses the card body from shared state. It renders nothing while the empty side
 * shows, the feature card while the animation is at or before FLIP, and otherwise a
 * task-completion card.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.android.mcafee.dashboard.interfaces.DashboardCommonDetails
import com.android.mcafee.dashboard.model.FeatureCard

@Suppress("FunctionName")
internal class RenderCardContent(
    private val cardCategoryUIDetails: DashboardCommonDetails.CategoryUIDetails,
    private val featureCard: FeatureCard,
    private val currentAnimation: MutableState<FeatureCardAnimation>,
    private val visible: MutableState<Boolean>,
    private val showEmptyCard: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        if (!showEmptyCard.value) {
            // This relies on FeatureCardAnimation declaration order, so reordering the enum
            // constants changes which card renders.
            if (currentAnimation.value.ordinal <= FeatureCardAnimation.FLIP.ordinal)
                RenderFeatureCard(cardCategoryUIDetails, featureCard)
            else RenderTaskCompletionCard(
                remember(currentAnimation, visible) {
                    // Keyed on both state objects, the same hide action is reused across
                    // recompositions.
                    RenderCardHideAction(currentAnimation, visible)
                },
                featureCard
            )
        }
    }
}
