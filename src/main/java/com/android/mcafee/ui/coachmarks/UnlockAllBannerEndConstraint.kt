/*
 * Pins an element to the parent's end edge and centers it vertically by linking its top and bottom
 * to the parent.
 */
package com.android.mcafee.ui.coachmarks

import androidx.constraintlayout.compose.ConstrainScope

object UnlockAllBannerEndConstraint :
    (ConstrainScope) -> Unit by {
        it.end.linkTo(it.parent.end)
        it.top.linkTo(it.parent.top)
        it.bottom.linkTo(it.parent.bottom)
    }
