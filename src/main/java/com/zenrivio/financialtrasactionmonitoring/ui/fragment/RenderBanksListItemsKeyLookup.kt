package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringSettingsViewModel

// Maps a list index to the key of the item at that index.
class RenderBanksListItemsKeyLookup(
    private val key: (TransactionMonitoringSettingsViewModel.BankAccountData) -> Any,
    private val items: List<TransactionMonitoringSettingsViewModel.BankAccountData>
) : (Int) -> Any {
    /**
     * Index must lie within items, otherwise indexing throws; keys should be unique per row.
     */
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
