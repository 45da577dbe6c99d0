/*
 * Constraint block for the upgrade button: it pins the button's end to the parent's end with the
 * given margin and centres it vertically between the parent's top and bottom.
 */
package com.android.mcafee.ui.north_star.settings

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

class UpgradeButtonConstraint(private val upgradeBtnEndMargin: Dp): (ConstrainScope) -> Unit {
    fun constrainUpgradeButton(upgradeButton: ConstrainScope){
        upgradeButton.apply {
            end.linkTo(parent.end, margin =  upgradeBtnEndMargin)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }

    override fun invoke(p1: ConstrainScope) {
        constrainUpgradeButton(p1)
    }

}
