/*
 * No-argument callback that opens account summary info through the wrapped dashboard fragment.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

internal class NavigateToAccountSummaryAction(val fragment : TransactionMonitoringDashboardFragment) : () -> Unit {

    override fun invoke() {
        fragment.navigateToAccountSummaryInfo()
    }
}
