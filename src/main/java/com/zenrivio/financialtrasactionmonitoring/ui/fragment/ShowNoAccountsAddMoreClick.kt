package com.zenrivio.financialtrasactionmonitoring.ui.fragment

/**
 * Represents a click of add more accounts for show no accounts
 * This object implements the functionality that is executed when clicked add more accounts
 */
class ShowNoAccountsAddMoreClick(val transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl) : () -> Unit {
    /**
     * It invokes onClick event of add more accounts
     */
    override fun invoke() {
        // The "summary" argument tells addMoreAccountsClick which screen the add-accounts tap came
        // from.
        transactionDashboardInterfaceImpl.addMoreAccountsClick( "summary")
    }
}
