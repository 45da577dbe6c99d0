/*
 * Constraint block placing an element at the parent's start, stacked under a given text reference,
 * leaving end and bottom unconstrained.
 */
package com.android.mcafee.ui.coachmarks

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Anchors to parent start, directly below [text].
 */
internal class TextTopConstraints(private val text: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(parent.start)
            // Follows the text's bottom edge, so taller text pushes this element down.
            top.linkTo(text.bottom)
        }
    }
}
