/*
 * Centers a composable on another layout reference on both axes, packaged as a reusable
 * ConstrainScope block for constrainAs.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CenterToColumnConstraint (
        private val sCol: ConstrainedLayoutReference
    ) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        with (constrainAs) {
            centerTo(sCol)
        }
    }
}
