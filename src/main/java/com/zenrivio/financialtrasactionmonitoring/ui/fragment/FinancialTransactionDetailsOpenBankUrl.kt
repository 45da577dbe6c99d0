/*
 * Acts as an (Int) -> Unit click callback: each invocation reports transaction-details analytics
 * for the account's provider through the view model, then opens the bank URL with the Compose
 * UriHandler, ignoring the Int argument.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import androidx.compose.ui.platform.UriHandler
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.data.Transactions
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringDashboardViewModel

internal class FinancialTransactionDetailsOpenBankUrl(
    private val viewModel: TransactionMonitoringDashboardViewModel,
    private val accountInfo: Accounts,
    private val transactionsInfo: Transactions,
    private val ftmBankBaseUrl: String?,
    private val uriHandler: UriHandler
) :
    Function1<Int, Unit> {
    override fun invoke(it: Int) {
        viewModel.sendFTMTransactionDetailsActionAnalytics(accountInfo.providerId, transactionsInfo)
        // Analytics are sent even when the URL is null or empty; only the open call is skipped.
        if (!ftmBankBaseUrl.isNullOrEmpty()) {
            uriHandler.openUri(ftmBankBaseUrl)
        }
    }

}
