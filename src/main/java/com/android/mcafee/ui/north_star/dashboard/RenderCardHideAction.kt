package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.runtime.MutableState

/**
 * Starts hiding the card at most once and never lowers a later animation state back to HIDE.
 */
private class RenderCardHideAction(
    private val currentAnimation: MutableState<FeatureCardAnimation>,
    private val visible: MutableState<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        // Relies on the order of the FeatureCardAnimation values. Reordering them would change
        // which states count as earlier than HIDE.
        if (getCurrentAnimation(currentAnimation).ordinal < FeatureCardAnimation.HIDE.ordinal) {
            setCurrentAnimation(currentAnimation, FeatureCardAnimation.HIDE)
            setVisible(visible, false)
        }
    }
}
