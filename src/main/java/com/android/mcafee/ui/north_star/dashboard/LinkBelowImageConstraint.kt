/*
 * Constrains a composable to sit directly below the referenced image.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class LinkBelowImageConstraint (
        private val mImg: ConstrainedLayoutReference
    ) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        with (constrainAs) {
            // Linking both start and end to the parent centers the item horizontally at the
            // default bias.
            start.linkTo(parent.start)
            top.linkTo(mImg.bottom)
            end.linkTo(parent.end)
        }
    }
}
