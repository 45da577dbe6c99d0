/*
 * Picks the share of the swipe distance that must be passed before a dismiss, based on the swipe
 * direction. Start and end actions can each set their own threshold.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
package com.android.mcafee.ui.notification

import androidx.compose.material.DismissDirection
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.ThresholdConfig

internal class SwipeActionsThresholds(
    val startActionsConfig: SwipeActionsConfig,
    val endActionsConfig: SwipeActionsConfig
) : (DismissDirection) -> ThresholdConfig {
    override fun invoke(dismissDirection: DismissDirection): ThresholdConfig {
        // Every direction other than StartToEnd, EndToStart included, uses the end config's
        // threshold.
        return if (dismissDirection == DismissDirection.StartToEnd) {
            FractionalThreshold(startActionsConfig.threshold)
        } else {
            FractionalThreshold(endActionsConfig.threshold)
        }
    }
}
