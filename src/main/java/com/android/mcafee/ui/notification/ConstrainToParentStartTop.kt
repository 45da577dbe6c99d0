package com.android.mcafee.ui.notification

import androidx.constraintlayout.compose.ConstrainScope

/**
 * ConstrainToParentStartTop links the start and top of a layout to its parent's start and top.
 */
object ConstrainToParentStartTop : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        constrainToParentStartTop(scope)
    }

    private fun constrainToParentStartTop(constrainAs: ConstrainScope) {
        // Only start and top are pinned to the parent. End and bottom stay free, so the size comes
        // from the content.
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(constrainAs.parent.top)

    }

}
