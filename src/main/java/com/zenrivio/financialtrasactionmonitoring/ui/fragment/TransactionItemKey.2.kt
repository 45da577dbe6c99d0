package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringDashboardViewModel

/**
 * Adapts a two-argument key function to the index-only form, passing the item at that index
 * alongside it.
 */
internal class TransactionItemKey (
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<TransactionMonitoringDashboardViewModel.FTMDataModel>
): (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
