/*
 * Lays out a composable directly beneath the feature name container and stretches it across the
 * parent's full width.
 */
package com.android.mcafee.ui.north_star.plan_comparison

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BelowFeatureNameFullWidthConstraint(
    private val featureNameTextContainer: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainBelowFeatureNameFullWidth(constrainAs = constrainAs)
    }

    fun constrainBelowFeatureNameFullWidth(constrainAs: ConstrainScope) {
        // With fillToConstraints, the width comes from the start and end links to the parent
        // below. Without it, the view would keep its own width and be centred between those edges.
        constrainAs.width = Dimension.fillToConstraints
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(featureNameTextContainer.bottom)
    }
}
