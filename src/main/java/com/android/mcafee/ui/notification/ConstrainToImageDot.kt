/*
 * Constraint block that places a composable between the image dot's end and the parent's end,
 * vertically within the parent.
 */
package com.android.mcafee.ui.notification

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 *  This class implements the function to constrain layout to Image dot.
 */
class ConstrainToImageDot(private val image_dot: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        constrainToImageDot(scope)
    }
    private fun constrainToImageDot (constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(image_dot.end)
        // Top and bottom both link to the parent, which centres the item vertically at the default
        // bias.
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
