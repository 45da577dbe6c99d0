/*
 * Places an element directly below the sub-header text container and stretches it from the
 * parent's start edge to its end edge.
 */
package com.android.mcafee.ui.north_star.plan_comparison

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainSubHeaderText(
    private val subHeaderTextContainer: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // fillToConstraints makes the start and end links below set the width, so the element
            // spans the full parent.
            width = Dimension.fillToConstraints
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(subHeaderTextContainer.bottom)
        }
    }
}
