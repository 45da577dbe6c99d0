package com.android.mcafee.ui.notification

import androidx.compose.material.DismissDirection
import androidx.compose.material.ExperimentalMaterialApi
import java.util.LinkedHashSet

@OptIn(ExperimentalMaterialApi::class)
fun swipeActionsDismissDirections(
    startConfig: SwipeActionsConfig,
    endConfig: SwipeActionsConfig
): () -> Set<DismissDirection> = {
    val directions = LinkedHashSet<DismissDirection>()
    if (startConfig != DefaultSwipeActionsConfig) {
        // A side is swipeable only when its config differs from DefaultSwipeActionsConfig; two
        // defaults give an empty set and disable swiping.
        directions.add(DismissDirection.StartToEnd)
    }
    if (endConfig != DefaultSwipeActionsConfig) {
        directions.add(DismissDirection.EndToStart)
    }
    directions
}
