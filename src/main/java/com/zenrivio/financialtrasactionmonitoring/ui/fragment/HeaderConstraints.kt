package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * `HeaderConstraints` defines the layout constraints for a component placed below the header
 * within a ConstraintLayout.
 *
 * The component is linked to the parent's start, end and bottom, and its top is linked to the
 * bottom of `headerRef`.
 */
internal class HeaderConstraints(private val headerRef: ConstrainedLayoutReference) {
    /**
     * Returns a fresh lambda each call; headerRef must come from the same ConstraintLayout as the
     * component, or the top link cannot resolve.
     */
    fun applyConstraints(): ConstrainScope.() -> Unit {
        return {
            start.linkTo(parent.start)
            bottom.linkTo(parent.bottom)
            // Top follows the header's bottom while bottom is pinned to the parent, so the
            // component sits in the space below the header.
            top.linkTo(headerRef.bottom)
            end.linkTo(parent.end)
        }
    }
}
