package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringDashboardViewModel

/**
 * Content type lookup that reads the item only to keep bounds checking, then always reports no
 * content type.
 */
internal class TransactionItemContentType(
    private val items: List<TransactionMonitoringDashboardViewModel.FTMDataModel>
): (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Throws for an out-of-range index before null is returned.
        items[index]
        return null
    }
}
