/*
 * Wraps the add-more-accounts action as a no-argument callback, so that each call forwards to the
 * dashboard with the fixed argument "transactions".
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

internal class ShowNoTransactionsComposeWithOutFilterAddMoreAccounts(
    private val transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl
): () -> Unit {
    override fun invoke() {
        transactionDashboardInterfaceImpl.addMoreAccountsClick("transactions")
    }
}
