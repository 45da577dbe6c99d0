/*
 * Holds the settings for a swipe-to-dismiss action: the swipe threshold, the icon and its colours,
 * whether the item stays dismissed, and the callback to run on dismiss.
 */
package com.android.mcafee.ui.notification

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.graphics.Color

@StabilityInferred(parameters = 0)
data class SwipeActionsConfig(
    val threshold: Float,
    val icon: Int,
    val iconTint: Color,
    val background: Color,
    val stayDismissed: Boolean,
    val onDismiss: () -> Unit
)
