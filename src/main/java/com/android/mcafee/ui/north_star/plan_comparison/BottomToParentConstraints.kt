/*
 * Constraint lambda that anchors an element to the parent's bottom edge, inset by the given
 * margin, and centres it horizontally by linking both sides to the parent.
 */
package com.android.mcafee.ui.north_star.plan_comparison

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

private class BottomToParentConstraints(
    private val continueForFreeBtnMarginBottom: Dp
) : ((ConstrainScope) -> Unit
) {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            bottom.linkTo(parent.bottom, margin = continueForFreeBtnMarginBottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
