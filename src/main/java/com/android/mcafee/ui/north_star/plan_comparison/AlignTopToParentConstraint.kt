/*
 * Pins the top edge of the constrained composable to its parent's top edge whenever the object is
 * invoked as a constrainAs block.
 */
package com.android.mcafee.ui.north_star.plan_comparison

import androidx.constraintlayout.compose.ConstrainScope

internal object AlignTopToParentConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        alignTopToParent(constrainAs = constrainAs)
    }

    fun alignTopToParent(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
