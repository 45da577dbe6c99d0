/*
 * Moves the dismiss state to an absolute offset. performDrag takes a delta, so the current offset
 * is subtracted first: a target of 120 at an offset of 80 drags by 40.
 */
package com.android.mcafee.ui.notification

import androidx.compose.material.DismissState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.State

/**
 * Drag effect
 */
@OptIn(ExperimentalMaterialApi::class)
internal fun performSwipeDrag(
    dismissState: DismissState,
    dragOffsetX: State<Float>
) {
    dismissState.performDrag(dragOffsetX.value - dismissState.offset.value)
}
