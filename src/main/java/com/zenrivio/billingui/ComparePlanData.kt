/*
 * Describes one row comparing a basic plan with an advanced plan, with per-plan values and image
 * and availability flags.
 */
package com.zenrivio.billingui

data class ComparePlanData(
    val viewType: Int,
    val title: String = "",
    val basicPlanValue: CharSequence = "",
    val advancedPlanValue: CharSequence = "",
    val displayImage: Boolean = false,
    val order: Int = Integer.MAX_VALUE,
    val isAvailableInBasicPlan: Boolean = true
)
