/*
 * Places a composable directly under the given text reference, aligned with the parent's start
 * edge.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun ConstrainScope.constrainBelowText(sText: ConstrainedLayoutReference) {
    start.linkTo(parent.start)
    top.linkTo(sText.bottom)
}
