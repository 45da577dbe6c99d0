/*
 * Constraint block that pins an element's end to the parent's end and centres it vertically in the
 * parent.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.constraintlayout.compose.ConstrainScope

val ParentEndConstraint: ConstrainScope.() -> Unit = {
    end.linkTo(
        anchor = parent.end,
    )
    top.linkTo(
        anchor = parent.top,
    )
    bottom.linkTo(
        anchor = parent.bottom,
    )
}
