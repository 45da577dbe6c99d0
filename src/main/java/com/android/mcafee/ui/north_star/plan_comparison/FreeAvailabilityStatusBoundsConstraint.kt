/*
 * Links all four edges of a composable to the free availability status background, so it sits
 * within that background's area.
 */
package com.android.mcafee.ui.north_star.plan_comparison

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class FreeAvailabilityStatusBoundsConstraint(
    private val bgFreeAvailabilityStatus: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        matchFreeAvailabilityStatusBounds(constrainAs = constrainAs)
    }

    fun matchFreeAvailabilityStatusBounds(constrainAs: ConstrainScope) {
        // No size is set here, so the view keeps its own wrapped size and is centred inside the
        // background's bounds rather than stretched to fill them.
        constrainAs.top.linkTo(bgFreeAvailabilityStatus.top)
        constrainAs.start.linkTo(bgFreeAvailabilityStatus.start)
        constrainAs.end.linkTo(bgFreeAvailabilityStatus.end)
        constrainAs.bottom.linkTo(bgFreeAvailabilityStatus.bottom)
    }
}
