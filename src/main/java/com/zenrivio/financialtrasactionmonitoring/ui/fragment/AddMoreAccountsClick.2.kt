package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import kotlin.jvm.internal.Lambda

/**
 * Click handler that always reports the fixed pair "summary" and "add_more_accounts" to the
 * dashboard interface.
 */
internal class AddMoreAccountsClick(
    private val transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        transactionDashboardInterfaceImpl.addMoreAccountsClick("summary", "add_more_accounts")
    }
}
