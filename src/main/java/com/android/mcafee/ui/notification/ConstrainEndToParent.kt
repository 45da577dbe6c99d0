/*
 * Constraint block that only pins a composable's end to its parent's end.
 */
package com.android.mcafee.ui.notification

import androidx.constraintlayout.compose.ConstrainScope

internal class ConstrainEndToParent private constructor() : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        constrainEndToParent(p1)
    }

    private fun constrainEndToParent(constraintScope: ConstrainScope) {
        with(constraintScope) {
            end.linkTo(parent.end)
        }
    }

    companion object {
        /**
         * It holds no references, so this one shared object serves every caller and none is
         * allocated per recomposition.
         */
        val instance = ConstrainEndToParent()
    }
}
