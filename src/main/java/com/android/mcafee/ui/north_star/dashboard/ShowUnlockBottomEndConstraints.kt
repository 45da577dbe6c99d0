/*
 * Constraint block that pins a ConstraintLayout child to the parent's bottom-end corner by linking
 * its end and bottom edges to the parent's.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.constraintlayout.compose.ConstrainScope

internal class ShowUnlockBottomEndConstraints private constructor() : Function1<ConstrainScope, Unit> {
    public override fun invoke(scope: ConstrainScope) {
        constrainBottomEnd(scope)
    }

    private fun constrainBottomEnd(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }

    public companion object {
        /**
         * The block holds no state, so one shared instance serves every caller, and the private
         * constructor makes this the only way to get one.
         */
        public val instance: ShowUnlockBottomEndConstraints = ShowUnlockBottomEndConstraints()

    }
}
