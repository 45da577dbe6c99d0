package com.android.mcafee.ui.north_star.dashboard

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Helper that links the component to the parent's edges
 * Start - End - Bottom
 */
internal object FillParentConstraint : (ConstrainScope) -> Unit {
    /**
     * Top is left unlinked, so the component is pinned to the bottom and spans the parent's width.
     */
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
