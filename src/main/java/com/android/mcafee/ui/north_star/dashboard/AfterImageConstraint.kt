/*
 * Places a layout item 10dp after the end edge of the given image reference and centers it
 * vertically inside the parent.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AfterImageConstraint(private val image: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(anchor = image.end, margin = 10.dp)
        // Linking both top and bottom to the parent centers the item vertically.
        constrainAs.top.linkTo(anchor = constrainAs.parent.top)
        constrainAs.bottom.linkTo(anchor = constrainAs.parent.bottom)
    }
}
