/*
 * Constrains a composable's end edge to its parent's end, as a constrainAs block that can be
 * passed by reference.
 */
package com.android.mcafee.ui.north_star.settings

import androidx.constraintlayout.compose.ConstrainScope

private object ApplyEndToParentEnd : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.applyEndToParentEnd()
    }

    private fun ConstrainScope.applyEndToParentEnd() {
        end.linkTo(parent.end)
    }
}
