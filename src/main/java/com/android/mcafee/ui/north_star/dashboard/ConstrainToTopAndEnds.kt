package com.android.mcafee.ui.north_star.dashboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Internal class implementing a lambda to define constraints for a view.
 * This class expects a scanText of type ConstrainedLayoutReference (an entity that can be constrained in a layout).
 *
 * @param scanText The ConstrainedLayoutReference that will be used to link constraints.
 */
internal class ConstrainToTopAndEnds(
    private val scanText: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    /**
     * Defines the layout constraints for the given ConstrainScope.
     *
     * This function links the top edge of the constrained view to the top of the parent,
     * and its start edge to the scanText, with its end linked to the parent's end.
     *
     * @param constrainScope The ConstrainScope object used to define constraints.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        // Linking the top edge of the constrainScope to the top of its parent.
        constrainScope.top.linkTo(constrainScope.parent.top)

        // Linking the start edge of the constrainScope to the end edge of the scanText.
        constrainScope.start.linkTo(scanText.end)

        // Linking the end edge of the constrainScope to the end edge of its parent.
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
