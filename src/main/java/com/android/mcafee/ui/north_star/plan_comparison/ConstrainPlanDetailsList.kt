/*
 * Stretches the plan details list vertically between an upper anchor and a lower anchor and spans
 * it across the parent's width. The same view model check picks both anchors, so the two always
 * change together.
 */
package com.android.mcafee.ui.north_star.plan_comparison

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainPlanDetailsList(
    private val northStarPlanComparisonViewModel: NorthStarPlanComparisonViewModel,
    private val columnHeaderDivider: ConstrainedLayoutReference,
    private val image: ConstrainedLayoutReference,
    private val planDetailsListDivider: ConstrainedLayoutReference,
    private val getTotalProtectionBtn: ConstrainedLayoutReference,
    private val listBottomMargin: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // fillToConstraints lets the top and bottom links set the height, so the list fills
            // whatever gap the chosen anchors leave.
            height = Dimension.fillToConstraints
            if (northStarPlanComparisonViewModel.isMcafeePlusAdvancePlanAvailable()) {
                top.linkTo(columnHeaderDivider.bottom)
            } else {
                top.linkTo(image.bottom)
            }
            // Check true: the list ends listBottomMargin above the plan details divider. Check
            // false: it ends that margin above the get-total-protection button.
            bottom.linkTo(
                if (northStarPlanComparisonViewModel.isMcafeePlusAdvancePlanAvailable()) {
                    planDetailsListDivider
                } else {
                    getTotalProtectionBtn
                }.top, listBottomMargin
            )
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
