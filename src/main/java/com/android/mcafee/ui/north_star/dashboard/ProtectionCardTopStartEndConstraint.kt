/*
 * Stateless constraint block that pins an element to the parent's top and stretches it between the
 * parent's start and end edges.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.constraintlayout.compose.ConstrainScope

// Links top, start and end to the parent.
internal object ProtectionCardTopStartEndConstraint : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
