/*
 * Constrains the subscription text between the icon's end and sBtn's start, leaving a 2 dp gap
 * before sBtn.
 */
package com.android.mcafee.ui.north_star.settings

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SubscriptionTextConstraint(
    private val subscriptionIcon: ConstrainedLayoutReference,
    private val sBtn: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    fun constrainSubscriptionText(subscriptionText: ConstrainScope) {
        subscriptionText.apply {
            start.linkTo(subscriptionIcon.end)
            top.linkTo(parent.top)
            end.linkTo(sBtn.start, 2.dp)
            // The width equals the gap between the two anchors, and because only the top is
            // linked, the text is top-aligned.
            width = Dimension.fillToConstraints
        }
    }

    override fun invoke(p1: ConstrainScope) {
        constrainSubscriptionText(p1)
    }
}
