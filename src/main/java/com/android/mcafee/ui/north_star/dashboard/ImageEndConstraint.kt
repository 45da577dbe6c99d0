/*
 * Builds a ConstraintLayout constraint block that starts an element 10 dp after the given image's
 * end and centres it vertically in the parent.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

fun ImageEndConstraint(pImage: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    start.linkTo(
        anchor = pImage.end,
        margin = 10.dp
    )
    top.linkTo(
        anchor = parent.top,
    )
    bottom.linkTo(
        anchor = parent.bottom,
    )
}
