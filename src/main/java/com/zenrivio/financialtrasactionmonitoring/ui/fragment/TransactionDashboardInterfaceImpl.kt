/*
 * Declares a callback contract with no implementation of its own. The methods cover clicks on
 * summary, account, transaction and card items, tab selection, adding accounts, filtering, paging
 * and analytics events. The interface keeps no state and requires no call order, so each
 * implementer decides every behavior.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import com.zenrivio.financialtrasactionmonitoring.data.AccountInsights
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.data.Transactions
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringDashboardViewModel

interface TransactionDashboardInterfaceImpl {

    fun summaryInfoClick()
    fun aggregateAccountsLearnMoreClicked()

    fun showSuspiciousTransactions(suspiciousTrans : Boolean)

    fun transactionItemClick(transactions: Transactions, account: Accounts, isFromSummary: Boolean)

    fun accountsItemClick(account: Accounts, accountType: String)

    fun reConnectAccountItemClick(account: Accounts)

    fun unableToRefreshAccountInfoBottomSheet()

    fun setSelectedTabIndex(selectedIndexValue : Int)
    fun addAggregateAccounts(flow : String, accountInsightsList: List<AccountInsights>)
    /**
     * Callers may leave out accountType and then pass an empty string. Under Kotlin rules,
     * overriding functions inherit this default and cannot declare one of their own.
     */
    fun addMoreAccountsClick(trigger : String,accountType : String = "")
    fun sendFTMProcessingScreenAnalytics(screenName : String, screenType : String)
    fun fetchMoreTransactionsList(index : Int,transactionsListSize : Int)
    fun filterTransactions(bankAccountsList : List<Accounts>)
    /**
     * The parameter type is nested in the view model class, so this contract depends on that
     * class.
     */
    fun selectTransactionFilterItem(itemIndex : Int,filterTransactionModel: TransactionMonitoringDashboardViewModel.FilterTransactionModel)
    fun goToHome()
    fun noSuspiciousTransactionsCardItemClicked()
    fun seeAllClick(accountType: String, accountsList : List<Accounts>)
}
