/*
 * Callbacks the plan comparison screen raises for its three button clicks.
 */
package com.android.mcafee.ui.north_star.plan_comparison

interface PlanComparisonUIEventListener {
    fun onContinueForFreeButtonClick()

    fun onErrorDialogPositiveButtonClick()

    fun onGetTotalProtectionButtonClick()
}
