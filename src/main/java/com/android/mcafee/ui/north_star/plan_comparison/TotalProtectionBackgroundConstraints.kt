/*
 * Constraint lambda that sizes an element to span the total-protection text vertically and to run
 * from the parent's start to the free-text background's start.
 */
package com.android.mcafee.ui.north_star.plan_comparison

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class TotalProtectionBackgroundConstraints(
    private val bgTotalProtectionText: ConstrainedLayoutReference,
    private val bgFreeText: ConstrainedLayoutReference
) : ((ConstrainScope) -> Unit
) {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            width = Dimension.fillToConstraints
            // The height fills between top and bottom links to the same text, so the block follows
            // that text's height.
            height = Dimension.fillToConstraints
            top.linkTo(bgTotalProtectionText.top)
            bottom.linkTo(bgTotalProtectionText.bottom)
            start.linkTo(parent.start)
            end.linkTo(bgFreeText.start)
        }
    }
}
