/*
 * Builds the constraint block for a text element that starts at the parent's start and top and
 * ends at the button reference's start.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ConstrainTextLayout(
    private val goBtn: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            end.linkTo(goBtn.start)
            // The width stretches across the space between those two links.
            width = Dimension.fillToConstraints
        }
    }
}
