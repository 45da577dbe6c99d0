/*
 * Click handler lambda that forwards each tap to the listener's get-total-protection callback.
 */
package com.android.mcafee.ui.north_star.plan_comparison

private class GetTotalProtectionButtonClick(
    private val uiEventListener: PlanComparisonUIEventListener
) : () -> Unit {
    override fun invoke() {
        uiEventListener.onGetTotalProtectionButtonClick()
    }
}
