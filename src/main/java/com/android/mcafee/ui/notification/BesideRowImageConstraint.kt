/*
 * Constraint block that spans a composable from 16dp inside the parent's start up to rowImage's
 * start; it sets no vertical link, so only horizontal placement is decided here.
 */
package com.android.mcafee.ui.notification

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BesideRowImageConstraint(
    private val rowImage: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        constrainBesideRowImage(p1)
    }

    private fun constrainBesideRowImage(constraintScope: ConstrainScope) {
        with(constraintScope) {
            end.linkTo(rowImage.start)
            start.linkTo(parent.start, 16.dp)
        }
    }
}
