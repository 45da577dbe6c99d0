package com.zenrivio.financialtrasactionmonitoring.ui.fragment

/**
 * Click callback that captures trigger and title when built, so every click passes those same
 * values along. Built from the dashboard interface alone, it reports the fixed pair "summary" and
 * "add_more_accounts".
 */
internal class AddMoreAccountsClick(
    private val transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl,
    private val trigger: String,
    private val title: String
) : Function0<Unit> {

    constructor(transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl) :
            this(transactionDashboardInterfaceImpl, "summary", "add_more_accounts")

    public override fun invoke() {
        transactionDashboardInterfaceImpl.addMoreAccountsClick(trigger, title)
    }
}
