/*
 * Constraint block that places a child at the parent's top, in the span between the referenced
 * text's end and the parent's end edge.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ShowUnlockTextConstraints(private val text: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    public override fun invoke(scope: ConstrainScope) {
        constrainText(scope)
    }

    private fun constrainText(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(text.end)
        // With both start and end linked and no width rule, the child keeps its own width and is
        // centred in that gap by default.
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
