package com.android.mcafee.ui.north_star.dashboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Helper: links the start to the parent's start and the top below the scan text
 */
internal class ScanTextBelowConstraint(private val scanText: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    /**
     * The scan text reference must belong to the same ConstraintLayout scope as the component
     * being constrained.
     */
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            top.linkTo(scanText.bottom)
        }
    }
}
