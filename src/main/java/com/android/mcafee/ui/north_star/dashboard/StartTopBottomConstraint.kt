/*
 * Pins a layout item to the parent's start edge and its top and bottom to the parent, so it sits
 * at the start and is centered vertically.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.constraintlayout.compose.ConstrainScope

internal class StartTopBottomConstraint private constructor() : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(anchor = constrainAs.parent.start)
        constrainAs.top.linkTo(anchor = constrainAs.parent.top)
        constrainAs.bottom.linkTo(anchor = constrainAs.parent.bottom)
    }
    companion object {
        /**
         * Holds no state, so callers share this single instance.
         */
        val instance = StartTopBottomConstraint()
    }
}
