/*
 * Holds the argument key under which CardOptionsBottomSheet receives its card.
 */
package com.android.mcafee.ui.dashboard

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class Constants {
    companion object {
        const val CARD_ITEM_KEY = "CARD_ITEM"
    }
}
