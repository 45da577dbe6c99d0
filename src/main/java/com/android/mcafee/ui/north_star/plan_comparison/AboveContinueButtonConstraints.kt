/*
 * Constraint lambda that stacks an element directly above the continue-for-free reference and
 * centres it horizontally within the parent.
 */
package com.android.mcafee.ui.north_star.plan_comparison

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class AboveContinueButtonConstraints(
    private val continueForFreeBtn: ConstrainedLayoutReference,
    private val getTotalProtectionBtnMarginBottom: Dp
) : ((ConstrainScope) -> Unit
) {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // The margin sets the gap between this element's bottom and the reference's top edge.
            bottom.linkTo(continueForFreeBtn.top, margin = getTotalProtectionBtnMarginBottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
