/*
 * Constraint block pinning a composable to the parent's top edge and both sides, leaving its
 * bottom unconstrained.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.constraintlayout.compose.ConstrainScope

object TopAndSidesConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
