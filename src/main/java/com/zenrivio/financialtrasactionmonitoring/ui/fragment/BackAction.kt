/*
 * Wraps a back-navigation callback as a reusable no-argument action.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

internal class BackAction(goBack: () -> Unit) : () -> Unit {
    private val goBack = goBack;

    /**
     * Runs the stored callback each time, with no guard against repeated calls.
     */
    override fun invoke() {
        goBack();
    }
}
