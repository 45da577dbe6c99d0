/*
 * Pins a composable to its parent's bottom-start corner.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.constraintlayout.compose.ConstrainScope

internal fun ConstrainScope.constrainToBottom() {
    start.linkTo(parent.start)
    bottom.linkTo(parent.bottom)
}
