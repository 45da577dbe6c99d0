/*
 * Constraint block for a ConstraintLayout child that pins its start to the parent's start and its
 * top to the referenced text's bottom, so it sits directly beneath that text.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ShowUnlockBelowTextConstraints(private val text: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    public override fun invoke(scope: ConstrainScope) {
        constrainBelowText(scope)
    }

    private fun constrainBelowText(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(text.bottom)
    }
}
