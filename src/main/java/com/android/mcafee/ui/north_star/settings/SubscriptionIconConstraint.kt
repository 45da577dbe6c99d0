/*
 * Constraint block for the subscription icon: it pins the icon's start to the parent's start with
 * the given margin and centres it vertically between the parent's top and bottom.
 */
package com.android.mcafee.ui.north_star.settings

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

class SubscriptionIconConstraint(private val subscriptionIconStartMargin: Dp): (ConstrainScope) -> Unit {
    fun constrainSubscriptionIcon(subscriptionIcon: ConstrainScope) {
        subscriptionIcon.apply {
            start.linkTo(parent.start, subscriptionIconStartMargin)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }

    override fun invoke(p1: ConstrainScope) {
        constrainSubscriptionIcon(p1)
    }

}
