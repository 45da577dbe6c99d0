/*
 * Places a composable just before the total protection text background, with its end edge at that
 * background's start edge.
 */
package com.android.mcafee.ui.north_star.plan_comparison

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BeforeTotalProtectionTextConstraint(
    private val bgTotalProtectionText: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainBeforeTotalProtectionText(constrainAs = constrainAs)
    }

    fun constrainBeforeTotalProtectionText(constrainAs: ConstrainScope) {
        // Its top and bottom are linked to the same reference, and no height is set here, so the
        // view is centred vertically on that background.
        constrainAs.end.linkTo(bgTotalProtectionText.start)
        constrainAs.bottom.linkTo(bgTotalProtectionText.bottom)
        constrainAs.top.linkTo(bgTotalProtectionText.top)
    }
}
