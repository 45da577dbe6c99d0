/*
 * Singleton constrain block with no state that anchors an element to the parent's top-end corner,
 * linking its end edge and top edge to the parent's.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.constraintlayout.compose.ConstrainScope

object DiscoverMoreViewPagerEndTopConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        linkEndAndTopToParent(constrainScope)
    }

    fun linkEndAndTopToParent(constrainScope: ConstrainScope) {
        constrainScope.run {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
        }
    }
}
