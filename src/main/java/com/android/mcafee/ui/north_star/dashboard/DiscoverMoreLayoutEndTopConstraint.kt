/*
 * Singleton constrain block with no state that pins an element to the parent's top-end corner by
 * linking its end and top edges to the parent's.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.constraintlayout.compose.ConstrainScope

object DiscoverMoreLayoutEndTopConstraint : (ConstrainScope) -> Unit {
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
