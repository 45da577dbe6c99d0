/*
 * Stateless ConstrainScope extension that anchors a composable to the parent's top, start and end,
 * leaving its bottom unconstrained.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.constraintlayout.compose.ConstrainScope

@Suppress("FunctionName")
internal object ConstrainToParent {
    fun ConstrainScope.constrainToParent() {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
