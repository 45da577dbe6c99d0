/*
 * Constraint lambda that places a full-width element above the get-total-protection reference,
 * separated by the given margin.
 */
package com.android.mcafee.ui.north_star.plan_comparison

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class AboveGetTotalProtectionButtonConstraints(
    private val getTotalProtectionBtn: ConstrainedLayoutReference,
    private val listDividerMarginBottom: Dp
) : ((ConstrainScope) -> Unit
) {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // fillToConstraints sizes the width to the span between the start and end links set
            // next, which here is the parent's full width.
            width = Dimension.fillToConstraints
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(getTotalProtectionBtn.top, margin = listDividerMarginBottom)
        }
    }
}
