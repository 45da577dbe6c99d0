/*
 * Constrains a composable to its parent's start, bottom and end edges, pinning it to the bottom
 * and centring it horizontally.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Passing this object as the lambda to constrainAs reuses one instance rather than creating a new
 * lambda.
 */
private object ConstrainStartBottomEnd : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
        }
    }
}
