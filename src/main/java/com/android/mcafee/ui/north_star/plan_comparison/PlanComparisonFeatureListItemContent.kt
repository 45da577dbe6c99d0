/*
 * Draws one lazy list row by casting the item at the given index to PlanComparisonFeatureData. It
 * then passes that item, the context and the ChromeOS flag to PlanComparisonFeatureListItem.
 */
package com.android.mcafee.ui.north_star.plan_comparison

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class PlanComparisonFeatureListItemContent(
    private val items: List<Any?>,
    private val context: Context,
    private val isChromeOs: Boolean
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // If the element at this index is not PlanComparisonFeatureData, the cast throws.
        PlanComparisonFeatureListItem(
            items[index] as PlanComparisonFeatureData,
            context,
            isChromeOs
        )
    }
}
