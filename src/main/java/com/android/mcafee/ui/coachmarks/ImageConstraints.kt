package com.android.mcafee.ui.coachmarks

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Anchors to parent start and top, ends at the start of [image] and fills the remaining width.
 */
internal class ImageConstraints(private val image: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    /**
     * Start and end are both linked, so fillToConstraints gives exactly the gap between parent
     * start and the image.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
            end.linkTo(image.start)
            // Without this the width wraps content and the start-to-end links only center the node
            // instead of stretching it.
            width = Dimension.fillToConstraints
        }
    }
}
