/*
 * Orders strings in reverse natural order, so "b" comes before "a".
 */
package com.zenrivio.financialtrasactionmonitoring.ui.viewModel

class TransactionMonitoringDashboardViewModelBindTransactionsListCompareByDescending: Comparator<String> {
    override fun compare(a: String, b: String): Int = compareValues(b, a)
}
