/*
 * Links all four edges of a composable to the paid availability status background, so it sits
 * within that background's area.
 */
package com.android.mcafee.ui.north_star.plan_comparison

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class PaidAvailabilityStatusBoundsConstraint(
    private val bgPaidAvailabilityStatus: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        matchPaidAvailabilityStatusBounds(constrainAs = constrainAs)
    }

    fun matchPaidAvailabilityStatusBounds(constrainAs: ConstrainScope) {
        // No size is set here, so the view keeps its own wrapped size and is centred inside the
        // background's bounds rather than stretched to fill them.
        constrainAs.top.linkTo(bgPaidAvailabilityStatus.top)
        constrainAs.start.linkTo(bgPaidAvailabilityStatus.start)
        constrainAs.end.linkTo(bgPaidAvailabilityStatus.end)
        constrainAs.bottom.linkTo(bgPaidAvailabilityStatus.bottom)
    }
}
