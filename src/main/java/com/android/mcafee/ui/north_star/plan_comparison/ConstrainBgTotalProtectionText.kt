/*
 * Sizes an element to exactly the width of the bgTotalProtectionText reference and aligns its
 * bottom with that reference's bottom, so the two overlap along their lower edge.
 */
package com.android.mcafee.ui.north_star.plan_comparison

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainBgTotalProtectionText(
    private val bgTotalProtectionText: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // fillToConstraints makes the start and end links below fix the width, rather than the
            // element's own content.
            width = Dimension.fillToConstraints
            start.linkTo(bgTotalProtectionText.start)
            end.linkTo(bgTotalProtectionText.end)
            bottom.linkTo(bgTotalProtectionText.bottom)
        }
    }
}
