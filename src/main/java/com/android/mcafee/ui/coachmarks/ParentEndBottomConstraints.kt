package com.android.mcafee.ui.coachmarks

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraints to anchor a view to parent end and bottom
 */
internal object ParentEndBottomConstraints : (ConstrainScope) -> Unit {
    /**
     * Only two edges are linked, so the node keeps its content size in the bottom-end corner.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
