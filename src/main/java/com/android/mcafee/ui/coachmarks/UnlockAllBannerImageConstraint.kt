/*
 * Places an element 10 dp after the end of the given reference and centers it vertically in the
 * parent by linking its top and bottom.
 */
package com.android.mcafee.ui.coachmarks

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class UnlockAllBannerImageConstraint internal constructor(imageRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit by {
        it.start.linkTo(imageRef.end, margin = 10.dp)
        it.top.linkTo(it.parent.top)
        it.bottom.linkTo(it.parent.bottom)
    }
