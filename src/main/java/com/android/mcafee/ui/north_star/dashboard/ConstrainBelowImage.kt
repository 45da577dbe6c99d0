/*
 * Supplies a ConstrainScope extension that places a composable directly under the held image
 * reference, with start and end linked to the parent.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

@Suppress("FunctionName")
internal class ConstrainBelowImage(private val image: ConstrainedLayoutReference) {
    fun ConstrainScope.constrainBelowImage() {
        top.linkTo(image.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
