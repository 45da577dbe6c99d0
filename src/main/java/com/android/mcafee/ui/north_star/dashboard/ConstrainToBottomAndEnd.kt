package com.android.mcafee.ui.north_star.dashboard

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Object representing a constraint that aligns the bottom and end edges of the constrained layout.
 * This object is a lambda function that takes a `ConstrainScope` as input.
 */
internal object ConstrainToBottomAndEnd : (ConstrainScope) -> Unit {
    /**
     * Defines the behavior of the lambda function when it is invoked.
     * It links the bottom edge of the constrained layout to the bottom edge of the parent,
     * and links the end edge of the constrained layout to the end edge of the parent.
     *
     * @param constrainScope The `ConstrainScope` used to define the constraints.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        // Link the bottom edge of the constrained layout to the bottom edge of the parent layout.
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)

        // Link the end edge of the constrained layout to the end edge of the parent layout.
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
