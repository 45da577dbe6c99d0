/*
 * Constraint block that pins an element's start to the parent's start and centres it vertically in
 * the parent.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.constraintlayout.compose.ConstrainScope

val ParentStartConstraint: ConstrainScope.() -> Unit = {
    start.linkTo(
        anchor = parent.start,
    )
    top.linkTo(
        anchor = parent.top,
    )
    bottom.linkTo(
        anchor = parent.bottom,
    )
}
