/*
 * A ConstraintLayout constraint block that places the subscription icon at the parent's start,
 * inset by the margin given at construction.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

class SubscriptionIconConstraints(private val subscriptionIconStartMargin: Dp) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start, margin = subscriptionIconStartMargin)
            // Linking both the top and the bottom to the parent centres the icon vertically.
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
