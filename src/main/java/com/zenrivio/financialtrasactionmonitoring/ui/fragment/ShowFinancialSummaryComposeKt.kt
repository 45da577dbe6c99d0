package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.android.mcafee.theme.ns_gray_700_color
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.data.Transactions
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringDashboardViewModel

/**
 * Draws either the empty-accounts state or one summary row per account. The list comes from the
 * view model, not from accountsList directly, so the empty check applies to the derived summary.
 */
@Composable
fun BindSummaryAccountsList(
    resources: Resources,
    screenName: String,
    viewModel: TransactionMonitoringDashboardViewModel,
    accountsList: MutableList<Accounts>,
    transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl
) {
    /**
     * Fetches the accounts summary to be displayed in the list
     * */
    val accountSummaryList = viewModel.getAccountSummaryData(accountsList = accountsList)


    /**
     * checks if the accounts list is empty then display the no accounts content
     * */
    if (accountSummaryList.isEmpty()) {
        // Shown when the derived summary is empty, even if accountsList itself holds items.
        ShowNoAccountsContent(
            resources = resources,
            transactionDashboardInterfaceImpl = transactionDashboardInterfaceImpl,
            viewModel = viewModel
        )
    }
    /**
     * otherwise, display the list accounts
     * */
    else {
        Column(
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.dimen_20dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            accountSummaryList.forEach {
                // Passes the interface as the fifth argument by position. Changing the parameter
                // order of ShowAccountSummaryItemsCount would break this call.
                ShowAccountSummaryItemsCount(
                    resources = resources,
                    item = it,
                    viewModel = viewModel,
                    screenName = screenName,
                    transactionDashboardInterfaceImpl
                )
            }
        }
    }
}


/**
 * Shows at most 5 recent transactions in total across date groups, each group under its date
 * heading. An empty map shows the no-recent-transactions state instead.
 */
@Composable
fun BindSummaryTransactionsList(
    resources: Resources,
    transactionsList: Map<String, MutableList<Transactions>>,
    screenName: String,
    viewModel: TransactionMonitoringDashboardViewModel,
    accountsList: MutableList<Accounts>,
    transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        /**
         * Check if the transactions list is empty, then display no recent transactions state
         * */
        if (transactionsList.isEmpty()) {
            // With no dates at all, the empty state replaces the list inside the same column.
            ShowNoRecentTransactions(
                resources = resources,
                transactionDashboardInterfaceImpl = transactionDashboardInterfaceImpl,
                viewModel = viewModel
            )
        } else {

            /**
             *  check if the first day's transactions are at most 5
             * */
            if (transactionsList.values.first().size <= 5) {
                // Show at most 5 transactions in total, grouped under their dates
                var totalTransactions = 0
                // Iterates in map order, so "first" means whatever order the caller built the map
                // in. Each group adds a date header followed by its transactions.
                loop@ for ((key, v) in transactionsList) {
                    val listSize = v.size
                    if (totalTransactions < 5) {
                        // The running total counts this group's full size, so it can pass 5. The
                        // check below decides whether the whole group fits or must be trimmed.
                        totalTransactions += v.size
                        if (totalTransactions <= 5) {
                            Text(
                                text = viewModel.setTransactionDate(key),
                                modifier = Modifier
                                    .testTag("${screenName}_date")
                                    .semantics { heading() }
                                    .padding(
                                        vertical = dimensionResource(id = R.dimen.dimen_18dp)
                                    ),
                                color = ns_gray_700_color,
                                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_12sp).value.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = poppinsFontFamily
                            )
                            for (j in v) {
                                PopulateSummaryTransactionItems(
                                    resources = resources,
                                    transactions = j,
                                    screenName = screenName,
                                    accountsList = accountsList,
                                    transactionDashboardInterfaceImpl = transactionDashboardInterfaceImpl
                                )
                            }
                        } else {
                            Text(
                                text = viewModel.setTransactionDate(key),
                                modifier = Modifier.testTag("${screenName}_date").semantics { heading() }
                                    .padding(
                                        vertical = dimensionResource(id = R.dimen.dimen_18dp)
                                    ),
                                color = ns_gray_700_color,
                                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_12sp).value.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = poppinsFontFamily
                            )
                            // Takes only the slots left before this group: 5 minus the count
                            // before it. E.g. groups of 2 and 4: the running total goes 2 then 6,
                            // so this group shows 5 - (6 - 4) = 3 items.
                            for (j in v.take(5 - (totalTransactions - listSize))) {
                                PopulateSummaryTransactionItems(
                                    resources, j, screenName, accountsList,
                                    transactionDashboardInterfaceImpl
                                )
                            }
                            // The cap of 5 is reached once a group is cut short, so no later date
                            // header may be drawn.
                            break@loop
                        }
                    } else {
                        // When the previous groups already filled exactly 5 slots, the loop stops
                        // here before drawing a header with no items under it.
                        break@loop
                    }
                }
            } else {
                // The first group alone fills the 5 slots, so only its date header is drawn and
                // later dates are skipped entirely.
                Text(
                    text = viewModel.setTransactionDate(transactionsList.keys.first()),
                    modifier = Modifier.testTag("${screenName}_date").semantics { heading() }
                        .padding(
                            vertical = dimensionResource(id = R.dimen.dimen_18dp)
                        ),
                    color = ns_gray_700_color,
                    fontSize = dimensionResource(id = R.dimen.dashboard_textSize_12sp).value.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = poppinsFontFamily
                )
                // Caps the first group at 5 items, matching the total shown by the multi-date
                // branch.
                for (i in transactionsList.values.first().take(5)) {
                    PopulateSummaryTransactionItems(
                        resources = resources,
                        transactions = i,
                        screenName = screenName,
                        accountsList = accountsList,
                        transactionDashboardInterfaceImpl = transactionDashboardInterfaceImpl
                    )
                }

            }
        }
    }
}
