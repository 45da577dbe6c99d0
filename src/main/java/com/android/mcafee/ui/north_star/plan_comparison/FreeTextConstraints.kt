/*
 * Constraint lambda that aligns an element inside the referenced free-text background, sharing its
 * horizontal bounds and bottom edge.
 */
package com.android.mcafee.ui.north_star.plan_comparison

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class FreeTextConstraints(
    private val bgFreeText: ConstrainedLayoutReference
) : ((ConstrainScope) -> Unit
) {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            width = Dimension.fillToConstraints
            start.linkTo(bgFreeText.start)
            end.linkTo(bgFreeText.end)
            // Only the bottom is linked vertically, so the element rests on the background's
            // bottom edge.
            bottom.linkTo(bgFreeText.bottom)
        }
    }
}
