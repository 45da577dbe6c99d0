/*
 * Pins an element to the parent's start edge and centers it vertically between the parent's top
 * and bottom.
 */
package com.android.mcafee.ui.coachmarks

import androidx.constraintlayout.compose.ConstrainScope

object UnlockAllBannerStartConstraint :
    (ConstrainScope) -> Unit by {
        it.start.linkTo(it.parent.start)
        it.top.linkTo(it.parent.top)
        it.bottom.linkTo(it.parent.bottom)
    }
