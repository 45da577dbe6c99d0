/*
 * Constraint block that places a composable directly below the given image reference and ties its
 * start and end to the parent's edges, centring it horizontally.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BelowImageConstraint(private val imageRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            top.linkTo(imageRef.bottom)
            end.linkTo(parent.end)
        }
    }
}
