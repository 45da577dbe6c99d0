/*
 * One comparison table row: a label, free and paid flags, sort order and last-row flag.
 */
package com.android.mcafee.ui.north_star.plan_comparison

data class PlanComparisonFeatureData(
    val featureName: String,
    val isFeatureAvailableInFreeMode: Boolean,
    val isFeatureAvailableInPaidMode: Boolean,
    val order: Int,
    val isLastFeature: Boolean = false
)
