/*
 * A constraint block that places the banner text between the icon's end and the button's start.
 * The two references must come from the same ConstraintLayout as the text being constrained.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class TextBetweenIconAndButtonConstraints(
    private val subscriptionIcon: ConstrainedLayoutReference,
    private val subscriptionButton: ConstrainedLayoutReference
) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(subscriptionIcon.end)
            // Only the top is linked, so the text is top-aligned rather than vertically centred
            // like the icon and button.
            top.linkTo(parent.top)
            end.linkTo(subscriptionButton.start, margin = 2.dp)
            // The width fills the space between the icon's end and the button's start, less the
            // 2.dp gap, so long text wraps instead of running under the button.
            width = Dimension.fillToConstraints
        }
    }
}
