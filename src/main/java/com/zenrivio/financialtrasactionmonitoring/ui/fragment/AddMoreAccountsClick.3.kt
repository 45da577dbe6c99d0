package com.zenrivio.financialtrasactionmonitoring.ui.fragment

/**
 * Click handler that forwards to the dashboard with fixed screen and action labels for the
 * add-more-accounts button.
 */
private class AddMoreAccountsClick(
    private val transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl
) : () -> Unit {
    override fun invoke() {
        transactionDashboardInterfaceImpl.addMoreAccountsClick(
            "summary",
            "add_more_accounts")
    }
}
