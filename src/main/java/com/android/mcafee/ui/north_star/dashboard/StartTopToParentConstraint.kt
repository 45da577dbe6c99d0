package com.android.mcafee.ui.north_star.dashboard

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Helper: links the start and top of the component to the parent's start and top
 */
internal object StartTopToParentConstraint : (ConstrainScope) -> Unit {
    /**
     * No end or bottom links, so the component keeps its own size at the parent's top-start
     * corner.
     */
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
    }
}
