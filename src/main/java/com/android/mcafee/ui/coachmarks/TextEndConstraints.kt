package com.android.mcafee.ui.coachmarks

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Anchors to parent top, between the end of [text] and parent end.
 */
internal class TextEndConstraints(private val text: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    /**
     * Linked on both sides with no width set, so the node keeps its own width and sits centered in
     * the gap.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(parent.top)

            // Relies on the referenced text being placed, otherwise this node has no start anchor.
            start.linkTo(text.end)
            end.linkTo(parent.end)
        }
    }
}
