/*
 * ConstraintLayout constraint block that links a child's start and end edges to the parent's,
 * leaving its vertical placement unconstrained.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope

private class ConstrainStartAndEndToParent : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }

    companion object {
        /**
         * Carries no state, so one instance is reused.
         */
        val instance = ConstrainStartAndEndToParent()
    }
}
