/*
 * Constraint block that links a ConstraintLayout child's start and end to the parent's, which
 * centres it horizontally.
 */
package com.zenrivio.pdc.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope

object ShowContentsConstrainStartAndEnd : Function1<ConstrainScope, Unit> {
    override fun invoke(reference: ConstrainScope) {
        reference.run {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
