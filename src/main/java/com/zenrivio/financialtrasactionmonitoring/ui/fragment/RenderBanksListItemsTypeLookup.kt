package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringSettingsViewModel

// Maps a list index to the content type of the item at that index.
class RenderBanksListItemsTypeLookup(
    private val contentType: (TransactionMonitoringSettingsViewModel.BankAccountData) -> Any?,
    private val items: List<TransactionMonitoringSettingsViewModel.BankAccountData>
) : (Int) -> Any? {
    /**
     * Index must lie within items, otherwise indexing throws; null is a valid type result.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
