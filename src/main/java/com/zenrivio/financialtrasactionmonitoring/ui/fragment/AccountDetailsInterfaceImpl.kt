package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.data.Transactions
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.AccountDetailViewModel

/**
 * Callbacks from the account details screen: filter chips, transaction and suspicious-card clicks,
 * paging, and the disconnect / link-more account actions.
 */
interface AccountDetailsInterfaceImpl {
    fun selectTransactionFilterItem(
        itemIndex: Int,
        filterTransactionModel: AccountDetailViewModel.AccountFilterTransactionModel,
    )
    fun transactionItemClick(transactions: Transactions, account: Accounts)
    fun suspiciousCardItemClicked(isSuspicious: Boolean)
    fun fetchMoreTransactionsList(index: Int, transactionsListSize: Int)
    fun filterAccountTransactions(bankAccount: Accounts)
    fun disconnectBankAccount(account: Accounts)
    fun linkMoreAccounts()
}
