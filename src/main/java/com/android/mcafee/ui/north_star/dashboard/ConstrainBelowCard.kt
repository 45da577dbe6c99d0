/*
 * Supplies a ConstrainScope extension that pins a composable's top to the held card's bottom and
 * centers it horizontally in the parent.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

@Suppress("FunctionName")
internal class ConstrainBelowCard(
    private val card: ConstrainedLayoutReference
) {
    fun ConstrainScope.constrainBelowCard() {
        top.linkTo(card.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
