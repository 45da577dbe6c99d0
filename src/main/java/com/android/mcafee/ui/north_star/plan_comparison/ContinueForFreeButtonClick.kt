/*
 * Click handler lambda that forwards each tap to the listener's continue-for-free callback.
 */
package com.android.mcafee.ui.north_star.plan_comparison

private class ContinueForFreeButtonClick(
    private val uiEventListener: PlanComparisonUIEventListener
) : () -> Unit {
    override fun invoke() {
        uiEventListener.onContinueForFreeButtonClick()
    }
}
