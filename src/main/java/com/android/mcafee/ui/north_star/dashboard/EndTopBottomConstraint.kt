/*
 * Pins a layout item to the parent's end edge and stretches its top and bottom links to the
 * parent, so it sits at the end and is vertically centered.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.constraintlayout.compose.ConstrainScope

internal class EndTopBottomConstraint private constructor() : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {

        constrainAs.end.linkTo(anchor = constrainAs.parent.end)
        constrainAs.top.linkTo(anchor = constrainAs.parent.top)
        constrainAs.bottom.linkTo(anchor = constrainAs.parent.bottom)
    }


    companion object {
        /**
         * Holds no state, so one instance is shared by all callers.
         */
        val instance = EndTopBottomConstraint()
    }
}
