/*
 * Builds a ConstraintLayout constrain block that puts an element flush with the parent's start
 * edge and directly below the text given at construction.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class DiscoverMoreLayoutCaptionConstraint(
    private val textReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        linkStartToParentAndTopBelowCaption(constrainScope)
    }

    fun linkStartToParentAndTopBelowCaption(constrainScope: ConstrainScope) {
        constrainScope.run {
            start.linkTo(parent.start)
            // Anchoring to textReference.bottom means the element moves down or up whenever the
            // referenced text changes height.
            top.linkTo(textReference.bottom)
        }
    }
}
