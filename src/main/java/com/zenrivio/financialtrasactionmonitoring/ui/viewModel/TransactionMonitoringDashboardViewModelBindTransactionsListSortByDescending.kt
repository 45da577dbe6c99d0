/*
 * Sorts transactions newest first by transactionDate; compareValues treats null as smallest, so
 * null dates go last.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.viewModel

import com.zenrivio.financialtrasactionmonitoring.data.Transactions

class TransactionMonitoringDashboardViewModelBindTransactionsListSortByDescending: Comparator<Transactions> {
    override fun compare(a: Transactions, b: Transactions): Int = compareValues(b.transactionDate, a.transactionDate)
}
