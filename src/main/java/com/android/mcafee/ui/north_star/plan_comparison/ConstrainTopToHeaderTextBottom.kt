/*
 * Puts an element's top at the bottom of the given header text container and leaves its horizontal
 * position and size to other constraints.
 */
package com.android.mcafee.ui.north_star.plan_comparison

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainTopToHeaderTextBottom(
    private val headerTextContainer: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(headerTextContainer.bottom)
        }
    }
}
