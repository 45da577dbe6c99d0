/*
 * Aligns a trailing composable to the parent's end edge and stretches it over the feature name
 * container's vertical span.
 */
package com.android.mcafee.ui.north_star.plan_comparison

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TrailingToFeatureNameBoundsConstraint(
    private val featureNameTextContainer: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainTrailingToFeatureNameBounds(constrainAs = constrainAs)
    }

    fun constrainTrailingToFeatureNameBounds(constrainAs: ConstrainScope) {
        // fillToConstraints sets the height from the top and bottom links to the feature name
        // container, so the view always matches that container's height, even when the name runs
        // onto more lines.
        constrainAs.height = Dimension.fillToConstraints
        constrainAs.top.linkTo(featureNameTextContainer.top)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(featureNameTextContainer.bottom)
    }
}
