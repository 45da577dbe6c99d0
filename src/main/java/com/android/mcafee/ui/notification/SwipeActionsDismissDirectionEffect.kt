/*
 * Keeps willDismissDirection set to the direction a release would dismiss in, or null while the
 * offset is inside both thresholds. The collection never completes on its own, so it runs until
 * its coroutine is cancelled.
 */
package com.android.mcafee.ui.notification

import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

/**
 * Tracks the direction the item would be dismissed in while it is dragged
 */
@OptIn(ExperimentalMaterialApi::class)
internal suspend fun collectDismissDirection(
    dismissState: DismissState,
    width: Float,
    endActionsConfig: SwipeActionsConfig,
    startActionsConfig: SwipeActionsConfig,
    willDismissDirection: MutableState<DismissDirection?>,
) {
    snapshotFlow {
        dismissState.offset.value
    }.collect {
        // With width 1000 and both thresholds at 0.4, an offset of 450 gives StartToEnd, -450
        // gives EndToStart, and 300 gives null. An offset of exactly 400 is not past the
        // threshold, so it also gives null.
        willDismissDirection.value =
            if (it > width * startActionsConfig.threshold) {
                DismissDirection.StartToEnd
            } else if (it < (-width * endActionsConfig.threshold)) {
                DismissDirection.EndToStart
            } else {
                null
            }
    }
}
