/*
 * Constrains a composable's start edge to its parent's start; implementing Function1 lets this
 * singleton serve directly as a constrainAs block.
 */
package com.android.mcafee.ui.north_star.settings

import androidx.constraintlayout.compose.ConstrainScope

private object ApplyStartToParentStart : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.applyStartToParentStart()
    }

    private fun ConstrainScope.applyStartToParentStart() {
        start.linkTo(parent.start)
    }
}
