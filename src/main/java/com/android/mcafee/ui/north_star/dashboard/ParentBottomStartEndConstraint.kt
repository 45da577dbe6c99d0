/*
 * Anchors a composable to the parent's bottom edge and centers it between start and end; with no
 * top link, it stays at the bottom.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.constraintlayout.compose.ConstrainScope

object ParentBottomStartEndConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        with (constrainAs) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
