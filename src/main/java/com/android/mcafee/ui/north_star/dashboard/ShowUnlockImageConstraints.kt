/*
 * Constraint block that anchors a child at the parent's top-start corner and ends it at the start
 * of the referenced element, so the child fills the space before that element.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ShowUnlockImageConstraints(private val image: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    public override fun invoke(scope: ConstrainScope) {
        constrainImage(scope)
    }

    private fun constrainImage(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.end.linkTo(image.start)
        // Stretches the width to the full gap between the two horizontal anchors instead of using
        // the child's own content width.
        constrainAs.width = Dimension.fillToConstraints
    }
}
