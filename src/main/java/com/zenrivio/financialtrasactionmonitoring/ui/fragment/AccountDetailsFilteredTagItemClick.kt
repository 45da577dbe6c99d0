/*
 * Binds a filter list and a position into a click handler that passes both the index and the item
 * at that index to selectTransactionFilterItem.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.AccountDetailViewModel

internal class AccountDetailsFilteredTagItemClick(
    private val accountDetailsInterfaceImpl: AccountDetailsInterfaceImpl,
    private val index: Int,
    private val transactionFilterData: List<AccountDetailViewModel.AccountFilterTransactionModel>
) : () -> Unit {
    override fun invoke() {
        // The item is looked up only when the handler runs, so an index outside the list throws at
        // click time.
        accountDetailsInterfaceImpl.selectTransactionFilterItem(
            index,
            transactionFilterData[index]
        )
    }
}
