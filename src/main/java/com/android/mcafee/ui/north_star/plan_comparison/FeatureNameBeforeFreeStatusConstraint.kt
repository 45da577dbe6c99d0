/*
 * Puts the feature name at the parent's top-start corner and lets it widen only up to the free
 * availability status background.
 */
package com.android.mcafee.ui.north_star.plan_comparison

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class FeatureNameBeforeFreeStatusConstraint(
    private val bgFreeAvailabilityStatus: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainFeatureNameBeforeFreeStatus(constrainAs = constrainAs)
    }

    fun constrainFeatureNameBeforeFreeStatus(constrainAs: ConstrainScope) {
        // The width fills the gap from the parent's start edge to the free status background's
        // start edge, so the name never extends under that status column.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(bgFreeAvailabilityStatus.start)
    }
}
