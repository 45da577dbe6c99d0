package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.data.FtmProviderIconResponse
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringDashboardViewModel
import com.zenrivio.financialtrasactionmonitoring.utils.FTMConstants

@Composable
fun BindBankAccountList(
    resources: Resources,
    accountsList: MutableList<Accounts>,
    screenName: String,
    ftmConfigName: String,
    transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl,
    viewModel: TransactionMonitoringDashboardViewModel,
    providerIconsList: List<FtmProviderIconResponse>
) {
    // These tags must equal the CONTAINER values on Accounts; a mismatch silently moves every
    // account into the empty state.
    val CASH_TAG = "bank"
    val CREDIT_TAG = "creditCard"
    // This is reassigned for each row across all sections and holds only the account being
    // rendered.
    var accounts: Accounts
    // Sections always render in the same order: cash, credit, then investment and loans when the
    // plan allows.
    Column(
        modifier = Modifier
            .padding(bottom = dimensionResource(id = R.dimen.dimen_30dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
            // Each section shows at most the first three accounts of its type
            val cashAccountList = accountsList.filter { it.CONTAINER == CASH_TAG }.take(3)
            // CONTAINER matching is exact and case-sensitive, so accounts with any other container
            // value appear in no section.
            val creditCardAccountsList = accountsList.filter { it.CONTAINER == CREDIT_TAG }.take(3)
            // An empty section still renders, as an empty-state block that invites adding
            // accounts, so the screen never drops a category it supports.
            if (cashAccountList.isNotEmpty()) {
                // The header gets the full unfiltered accountsList, not the three-item slice, so
                // it can act on every linked account.
                RenderItemHeader(
                    resources, resources.getString(R.string.ftm_cash), screenName, transactionDashboardInterfaceImpl, accountsList
                )

                for (i in cashAccountList.indices) {
                    accounts = cashAccountList[i]

                    // The last argument is a type label for the row and differs from the CONTAINER
                    // value used to filter: "bank" here, but "credit_card" for containers equal to
                    // "creditCard".
                    PopulateRowItems(
                        resources,
                        accounts,
                        screenName,
                        transactionDashboardInterfaceImpl,
                        viewModel,
                        providerIconsList,"bank")
                }
            } else {
                ShowEmptyListCompose(
                    resources.getString(R.string.ftm_cash),
                    resources.getString(R.string.ftm_no_cash_bank_accounts_text),
                    resources,
                    screenName,
                    transactionDashboardInterfaceImpl
                )
                // This call runs in the composable body, so it is sent again each time this branch
                // recomposes, not once per screen visit.
                viewModel.sendFTMAccountsScreenAnalytics("ftm_accounts", "add_more_cash_accounts")
            }
            if (creditCardAccountsList.isNotEmpty()) {
                RenderItemHeader(
                    resources, resources.getString(R.string.ftm_credit), screenName, transactionDashboardInterfaceImpl, accountsList
                )
                for (i in creditCardAccountsList.indices) {
                    accounts = creditCardAccountsList[i]
                    PopulateRowItems(
                        resources,
                        accounts,
                        screenName,
                        transactionDashboardInterfaceImpl,
                        viewModel,
                        providerIconsList,"credit_card")
                }
            } else {
                ShowEmptyListCompose(
                    resources.getString(R.string.ftm_credit),
                    resources.getString(R.string.ftm_no_credit_bank_accounts_text),
                    resources,
                    screenName,
                    transactionDashboardInterfaceImpl
                )
                // The event label names the account type, so each empty section reports
                // separately.
                viewModel.sendFTMAccountsScreenAnalytics("ftm_accounts", "add_more_credit_accounts")
            }
            // Investment and loan sections exist only on the ultimate plan; other plans show just
            // cash and credit, with no empty-state or analytics for the rest.
            if (FTMConstants.isFtmUltimatePlan(ftmConfigName)) {
                // Like cash and credit, each section shows at most three accounts, in list order.
                val investmentAccountList = accountsList.filter { it.CONTAINER == "investment" }.take(3)
                val loanAccountList = accountsList.filter { it.CONTAINER == "loan" }.take(3)
                if (investmentAccountList.isNotEmpty()) {
                    RenderItemHeader(
                        resources, resources.getString(R.string.ftm_investment), screenName, transactionDashboardInterfaceImpl, accountsList
                    )
                    for (i in investmentAccountList.indices) {
                        accounts = investmentAccountList[i]
                        PopulateRowItems(
                            resources,
                            accounts,
                            screenName,
                            transactionDashboardInterfaceImpl,
                            viewModel,
                            providerIconsList,"investment")
                    }
                } else {
                    ShowEmptyListCompose(
                        resources.getString(R.string.ftm_investment),
                        resources.getString(R.string.ftm_no_investment_bank_accounts_text),
                        resources,
                        screenName,
                        transactionDashboardInterfaceImpl
                    )
                    viewModel.sendFTMAccountsScreenAnalytics("ftm_accounts", "add_more_investment_accounts")
                }
                if (loanAccountList.isNotEmpty()) {
                    RenderItemHeader(
                        resources, resources.getString(R.string.ftm_loans), screenName, transactionDashboardInterfaceImpl, accountsList
                    )
                    for (i in loanAccountList.indices) {
                        accounts = loanAccountList[i]

                        PopulateRowItems(
                            resources,
                            accounts,
                            screenName,
                            transactionDashboardInterfaceImpl,
                            viewModel,
                            providerIconsList,"loan")
                    }
                } else {
                    ShowEmptyListCompose(
                        resources.getString(R.string.ftm_loans),
                        resources.getString(R.string.ftm_no_loans_bank_accounts_text),
                        resources,
                        screenName,
                        transactionDashboardInterfaceImpl
                    )
                    viewModel.sendFTMAccountsScreenAnalytics("ftm_accounts", "add_more_loan_accounts")
                }
            }
        }

}
