package com.zenrivio.financialtrasactionmonitoring.ui.fragment

/**
 * Click callback that captures trigger and title when built, so every click passes those same
 * values along.
 */
internal class AddMoreAccountsClick(
    private val transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl,
    private val trigger: String,
    private val title: String
) : Function0<Unit> {

    public override fun invoke() {
        transactionDashboardInterfaceImpl.addMoreAccountsClick(trigger, title)
    }
}
