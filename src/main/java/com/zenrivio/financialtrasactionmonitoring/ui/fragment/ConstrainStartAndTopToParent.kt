/*
 * ConstraintLayout constraint block that anchors a child to the parent's top-start corner, leaving
 * the end and bottom edges free.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope

private class ConstrainStartAndTopToParent : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(constrainAs.parent.top)
    }

    companion object {
        /**
         * Carries no state, so one instance is reused.
         */
        val instance = ConstrainStartAndTopToParent()
    }
}
