/*
 * Click action that stores its own feature card in the shared mutable state when invoked.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.runtime.MutableState
import com.android.mcafee.dashboard.model.FeatureCard

private class RenderCardFlipAction(
    private val featureCard: FeatureCard,
    private val featureCardToWork: MutableState<FeatureCard?>,
) : Function0<Unit> {

    override fun invoke() {
        // This replaces any card stored earlier.
        featureCardToWork.setFeatureCard(featureCard)
    }
}
