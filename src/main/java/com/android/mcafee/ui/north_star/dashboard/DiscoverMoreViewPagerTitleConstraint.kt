/*
 * Builds a ConstraintLayout constrain block that aligns an element with the parent's start edge
 * and puts its top right under the referenced title text.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class DiscoverMoreViewPagerTitleConstraint(
    private val textReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        linkStartToParentAndTopBelowTitle(constrainScope)
    }

    fun linkStartToParentAndTopBelowTitle(constrainScope: ConstrainScope) {
        constrainScope.run {
            start.linkTo(parent.start)
            // Because the top follows textReference.bottom, a title that wraps onto more lines
            // pushes this element further down.
            top.linkTo(textReference.bottom)
        }
    }
}
