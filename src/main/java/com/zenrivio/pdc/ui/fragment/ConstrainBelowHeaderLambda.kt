package com.zenrivio.pdc.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constrains the element below the header and to the parent's start, end and bottom.
 */
class ConstrainBelowHeaderLambda(
    private val headerRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Invokes the logic of this lambda.
     *
     * @param    scope    the scope of the constrained element.
     */
    override operator fun invoke(scope: ConstrainScope) {
        // Start, bottom and end are linked to the parent and only the top to the header. The
        // element fills the space between the header and the parent bottom.
        val parent = scope.parent
        var anchor = parent.start
        scope.start.linkTo(anchor)
        val parent2 = scope.parent
        val bottomAnchor = parent2.bottom
        scope.bottom.linkTo(bottomAnchor)
        // The header reference must belong to the same constraint layout as this element.
        scope.top.linkTo(headerRef.bottom)
        val parent3 = scope.parent
        anchor = parent3.end
        scope.end.linkTo(anchor)
    }
}
