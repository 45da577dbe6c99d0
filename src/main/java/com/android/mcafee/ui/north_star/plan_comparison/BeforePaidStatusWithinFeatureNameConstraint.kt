/*
 * Places a composable so that it ends where the paid availability status background starts and
 * spans the same height as the feature name container. Invoking the instance calls the named
 * method, so it can be passed directly as a constrainAs block.
 */
package com.android.mcafee.ui.north_star.plan_comparison

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BeforePaidStatusWithinFeatureNameConstraint(
    private val featureNameTextContainer: ConstrainedLayoutReference,
    private val bgPaidAvailabilityStatus: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainBeforePaidStatusWithinFeatureName(constrainAs = constrainAs)
    }

    fun constrainBeforePaidStatusWithinFeatureName(constrainAs: ConstrainScope) {
        // fillToConstraints takes the height from the top and bottom links below, so the view
        // stretches to the feature name container's full height.
        constrainAs.height = Dimension.fillToConstraints
        constrainAs.top.linkTo(featureNameTextContainer.top)
        constrainAs.end.linkTo(bgPaidAvailabilityStatus.start)
        constrainAs.bottom.linkTo(featureNameTextContainer.bottom)
    }
}
