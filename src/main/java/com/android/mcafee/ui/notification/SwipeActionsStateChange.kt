/*
 * Builds the callback that accepts or rejects a DismissState change. A dismissal goes ahead only
 * when its value matches the direction stored in willDismissDirection. Then that side's onDismiss
 * runs, and its stayDismissed flag decides whether the row stays dismissed.
 */
package com.android.mcafee.ui.notification

import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterialApi::class)
fun swipeActionsStateChange(
    startConfig: SwipeActionsConfig,
    endConfig: SwipeActionsConfig,
    willDismissDirection: MutableState<DismissDirection?>
): (DismissValue) -> Boolean = {
    when {
        willDismissDirection.value == DismissDirection.StartToEnd && it == DismissValue.DismissedToEnd -> {
            startConfig.onDismiss.invoke()
            startConfig.stayDismissed
        }
        willDismissDirection.value == DismissDirection.EndToStart && it == DismissValue.DismissedToStart -> {
            endConfig.onDismiss.invoke()
            endConfig.stayDismissed
        }
        else -> {
            false
        }
    }
}
