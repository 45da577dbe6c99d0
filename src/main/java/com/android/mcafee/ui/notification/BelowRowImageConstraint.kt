/*
 * Constraint block that hangs a composable from rowImage's bottom edge and pins its end to the
 * parent's end, so it sits under that reference, flush right.
 */
package com.android.mcafee.ui.notification

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BelowRowImageConstraint(
    private val rowImage: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        constrainBelowRowImage(p1)
    }

    private fun constrainBelowRowImage(constraintScope: ConstrainScope) {
        with(constraintScope) {
            top.linkTo(rowImage.bottom)
            end.linkTo(parent.end)
        }
    }
}
