/*
 * Constraint lambda that places a full-width element directly under the referenced
 * total-protection text, with no margin between them.
 */
package com.android.mcafee.ui.north_star.plan_comparison

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class BelowTotalProtectionTextConstraints(
    private val bgTotalProtectionText: ConstrainedLayoutReference
) : ((ConstrainScope) -> Unit
) {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // The width spans the parent edge to edge because start and end link to the parent
            // below.
            width = Dimension.fillToConstraints
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(bgTotalProtectionText.bottom)
        }
    }
}
