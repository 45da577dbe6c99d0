package com.android.mcafee.ui.north_star.dashboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Internal class implementing a lambda to define constraints for a view.
 * This class expects a scanText of type ConstrainedLayoutReference (an entity that can be constrained in a layout).
 *
 * @param scanText The ConstrainedLayoutReference that will be used to link constraints.
 */
internal class ConstrainToStartAndBelowText(
    private val scanText: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    /**
     * Defines the layout constraints for the given ConstrainScope.
     *
     * This function links the start edge of the constrained view to the start of the parent,
     * and its top edge to the bottom edge of the scanText element.
     *
     * @param constrainScope The ConstrainScope object used to define constraints.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        // Linking the start edge of the constrainScope to the start of its parent.
        constrainScope.start.linkTo(constrainScope.parent.start)

        // Linking the top edge of the constrainScope to the bottom edge of the scanText element.
        constrainScope.top.linkTo(scanText.bottom)
    }
}
