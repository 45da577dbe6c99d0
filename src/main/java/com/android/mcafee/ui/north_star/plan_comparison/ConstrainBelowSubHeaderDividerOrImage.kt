/*
 * Constraint lambda, passed to constrainAs, that always pins an element's end to the parent end
 * and picks its vertical anchor from a view model check.
 */
package com.android.mcafee.ui.north_star.plan_comparison

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBelowSubHeaderDividerOrImage(
    private val northStarPlanComparisonViewModel: NorthStarPlanComparisonViewModel,
    private val subHeaderTextDivider: ConstrainedLayoutReference,
    private val image: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            end.linkTo(parent.end)
            // When the check is true, the element hangs below the sub-header divider; otherwise,
            // its bottom lines up with the image's bottom.
            if (northStarPlanComparisonViewModel.isMcafeePlusAdvancePlanAvailable()) {
                top.linkTo(subHeaderTextDivider.bottom)
            } else {
                bottom.linkTo(image.bottom)
            }
        }
    }
}
