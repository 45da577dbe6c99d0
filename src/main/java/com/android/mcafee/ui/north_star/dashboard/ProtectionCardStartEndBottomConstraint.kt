/*
 * Stateless constraint block that pins an element to the parent's bottom and stretches it between
 * the parent's start and end edges.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.constraintlayout.compose.ConstrainScope

// Links start, end and bottom to the parent.
internal object ProtectionCardStartEndBottomConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
