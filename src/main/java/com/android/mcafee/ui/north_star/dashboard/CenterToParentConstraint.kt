/*
 * Stateless singleton constraint block that centers a composable within its ConstraintLayout
 * parent on both axes.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.constraintlayout.compose.ConstrainScope

object CenterToParentConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        with (constrainAs) {
            centerTo(parent)
        }
    }
}
