/*
 * Lays out a Compose ConstraintLayout element so it stretches from the parent's start and top edge
 * to the start of the given reference.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainToGoButton(private val goBtn: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    private fun constrainToGoButton(ctx: ConstrainScope) = with(ctx) {
        goBtn.let {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            end.linkTo(it.start)
            // The width fills the space between the two start links, so the element ends exactly
            // where the referenced one begins.
            width = Dimension.fillToConstraints
        }
    }

    override fun invoke(ctx: ConstrainScope) {
        constrainToGoButton((ctx))
    }
}
