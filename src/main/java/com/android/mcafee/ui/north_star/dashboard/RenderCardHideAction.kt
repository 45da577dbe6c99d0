/*
 * Action that moves a card into the HIDE animation and marks it invisible.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.runtime.MutableState

internal class RenderCardHideAction(
    private val currentAnimation: MutableState<FeatureCardAnimation>,
    private val visible: MutableState<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        // It acts only while the current animation comes before HIDE in enum order. Repeated
        // calls, or calls made in HIDE or a later state, do nothing.
        if (currentAnimation.getAnimation().ordinal < FeatureCardAnimation.HIDE.ordinal) {
            currentAnimation.setAnimation(FeatureCardAnimation.HIDE)
            visible.setVisible(false)
        }
    }
}
