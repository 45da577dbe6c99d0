/*
 * Constraint block for ConstraintLayout's constrainAs that places a composable directly beneath
 * the column text reference given at construction.
 */
package com.android.mcafee.ui.notification

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * This class is used to constraint with below column text
 */
class ConstrainBelowColumnText(private val column_text: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        constrainBelowColumnText(scope)
    }

    private fun constrainBelowColumnText(constrainAs: ConstrainScope) {
        // Only the top edge is linked, so no horizontal position is set here.
        constrainAs.top.linkTo(column_text.bottom)
    }
}
