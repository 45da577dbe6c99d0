/*
 * A constraint block that puts the upgrade button at the parent's end, inset by the margin given
 * at construction, and centres it vertically.
 */
package com.android.mcafee.ui.north_star.dashboard

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

class UpgradeButtonConstraints(private val upgradeButtonEndMargin: Dp) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(parent.end, margin = upgradeButtonEndMargin)
            // Linking top and bottom together to the parent centres the button vertically.
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
