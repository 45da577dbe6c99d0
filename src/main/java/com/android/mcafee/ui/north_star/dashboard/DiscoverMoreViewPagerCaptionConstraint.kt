/*
 * Builds a ConstraintLayout constrain block that places an element against the parent's start
 * edge, with its top linked to the bottom of the referenced text.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class DiscoverMoreViewPagerCaptionConstraint(
    private val textReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        linkStartToParentAndTopBelowCaption(constrainScope)
    }

    fun linkStartToParentAndTopBelowCaption(constrainScope: ConstrainScope) {
        constrainScope.run {
            start.linkTo(parent.start)
            // Linking to textReference.bottom keeps this element below the referenced text
            // whatever height that text takes.
            top.linkTo(textReference.bottom)
        }
    }
}
