/*
 * Places a composable beneath the mText1 reference and centers it horizontally between the
 * parent's edges.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class LinkBelowTextConstraint (
        private val mText1: ConstrainedLayoutReference
    ) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            start.linkTo(parent.start)
            // Top follows mText1's bottom edge, so this item shifts whenever that text changes
            // height.
            top.linkTo(mText1.bottom)
            end.linkTo(parent.end)
        }
    }
}
