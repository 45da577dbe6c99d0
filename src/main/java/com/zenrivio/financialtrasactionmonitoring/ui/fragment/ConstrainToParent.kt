/*
 * Pins a ConstraintLayout child's top, start and end to its parent as a reusable constrainAs
 * block, leaving the bottom unconstrained.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainToParent : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        constrainToParent(scope)
    }

    private fun constrainToParent(layOutScope: ConstrainScope) {
        layOutScope.apply {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
