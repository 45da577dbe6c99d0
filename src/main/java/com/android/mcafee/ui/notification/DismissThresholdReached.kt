@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package com.android.mcafee.ui.notification

import androidx.compose.material.DismissState

/***
 * If offset value of state is greater than 30 it will return true else false
 */
class DismissThresholdReached(private val state: DismissState) : () -> Boolean {

    override fun invoke(): Boolean {
        // abs counts swipes in both directions. For example, an offset of 31 or -31 returns true,
        // and 30 returns false.
        return Math.abs(state.offset.value) > 30
    }

}
