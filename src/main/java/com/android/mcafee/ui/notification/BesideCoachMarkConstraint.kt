/*
 * Constraint block that puts a composable under rowImage and ends it at coachMark's start, so it
 * shares the band below the row and sits just left of the coach mark.
 */
package com.android.mcafee.ui.notification

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BesideCoachMarkConstraint(
    private val rowImage: ConstrainedLayoutReference,
    private val coachMark: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        constrainBesideCoachMark(p1)
    }

    private fun constrainBesideCoachMark(constraintScope: ConstrainScope) {
        with(constraintScope) {
            top.linkTo(rowImage.bottom)
            end.linkTo(coachMark.start)
        }
    }

}
