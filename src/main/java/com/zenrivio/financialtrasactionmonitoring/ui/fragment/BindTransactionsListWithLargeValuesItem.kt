/*
 * Lets a lazy list item draw the filtered-tag row from a view model, a filtered-list state and the
 * dashboard callbacks; it reads filteredList.value while composing, so assigning a new list
 * recomposes it.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringDashboardViewModel

internal class BindTransactionsListWithLargeValuesItem(
    private val viewModel: TransactionMonitoringDashboardViewModel,
    private val filteredList: MutableState<MutableList<TransactionMonitoringDashboardViewModel.FilterTransactionModel>>,
    private val transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl,
) {
    /**
     * Declared on LazyItemScope, so it can only be called inside a lazy list item block.
     */
    @Composable
    fun LazyItemScope.showFilteredTags() {
        FilteredTagsList(viewModel, filteredList.value, transactionDashboardInterfaceImpl)
    }
}
