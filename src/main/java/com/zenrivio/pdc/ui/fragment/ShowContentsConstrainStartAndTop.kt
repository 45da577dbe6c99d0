/*
 * Constraint block that anchors a ConstraintLayout child to the parent's top-start corner.
 */
package com.zenrivio.pdc.ui.fragment

import androidx.constraintlayout.compose.ConstrainScope

object ShowContentsConstrainStartAndTop : Function1<ConstrainScope, Unit> {
    override fun invoke(reference: ConstrainScope) {
        reference.run {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
    }
}
