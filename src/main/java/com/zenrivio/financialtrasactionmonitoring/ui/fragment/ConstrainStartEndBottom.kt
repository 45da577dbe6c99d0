/*
 * Pins a composable to the bottom of its parent and centres it horizontally by linking start, end
 * and bottom to the parent.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Can be passed wherever a ConstrainScope lambda is expected, such as constrainAs.
 */
private object ConstrainStartEndBottom : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
