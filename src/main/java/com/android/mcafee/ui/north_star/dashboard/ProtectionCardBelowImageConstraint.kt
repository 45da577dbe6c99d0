/*
 * Constraint block that places an element directly under the image reference passed in at
 * construction and stretches it between the parent's start and end, leaving its bottom unlinked.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Places the content below the image, spanning the parent's width.
internal class ProtectionCardBelowImageConstraint(
    private val img: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start)
            top.linkTo(img.bottom)
            end.linkTo(parent.end)
        }
    }
}
