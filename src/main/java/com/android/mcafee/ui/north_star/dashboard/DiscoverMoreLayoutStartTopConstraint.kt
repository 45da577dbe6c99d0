/*
 * Singleton constrain block with no state that pins an element to the parent's top-start corner by
 * linking its start and top edges to the parent's.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.constraintlayout.compose.ConstrainScope

object DiscoverMoreLayoutStartTopConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        linkStartAndTopToParent(constrainScope)
    }
    fun linkStartAndTopToParent(constrainScope: ConstrainScope) {
        constrainScope.run {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
    }
}
