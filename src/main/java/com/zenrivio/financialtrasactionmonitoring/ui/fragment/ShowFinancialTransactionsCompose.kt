package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.ns_gray_900_color
import com.android.mcafee.theme.ns_primary_color
import com.android.mcafee.theme.poppinsFontFamily
import com.google.accompanist.flowlayout.FlowRow
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.data.Transactions
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringDashboardViewModel
import kotlin.jvm.internal.Ref

/**
 * The dashboard's transactions tab: a filter button and the applied filter chips above the
 * transactions grouped by date (newest first), fetching the next page when the last group shows;
 * a failed call shows the failure message and no transactions the empty state.
 */
@Composable
fun ShowFinancialTransactionsCompose(
    resources: Resources,
    viewModel: TransactionMonitoringDashboardViewModel,
    transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl
) {
    val screenName = "ftm_transactions"
    val transactionsMap = remember { viewModel.sortedTransactionMap }
    val bankAccountsList = remember { viewModel.bankAccountsListValue }
    val filteredList = remember { viewModel.filteredDataModelListValue }
    val transactionsApiResponse = remember { viewModel.transactionsApiResponseValue }

    if (transactionsApiResponse.value == "FAILURE") {
        ShowApiFailureMessage(
            resources,
            resources.getString(R.string.ftm_transactions_failed_screen_desc),
            transactionDashboardInterfaceImpl, viewModel
        )
        return
    }
    Column(modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.dimen_25dp))) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(id = R.dimen.dimen_20dp)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = resources.getString(R.string.ftm_transactions),
                color = ns_gray_900_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_16sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily
            )
            Image(
                painter = painterResource(id = R.drawable.ic_filter),
                contentDescription = resources.getString(R.string.filters),
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen.dimen_24dp))
                    .height(dimensionResource(id = R.dimen.dimen_24dp))
                    .testTag("${screenName}_filter")
                    .clickable { transactionDashboardInterfaceImpl.filterTransactions(bankAccountsList.value) }
            )
        }
        FilteredTagsList(viewModel, filteredList.value, transactionDashboardInterfaceImpl)
        if (transactionsMap.value.isEmpty()) {
            ShowNoRecentTransactions(resources, transactionDashboardInterfaceImpl, viewModel)
        } else {
            val entries = transactionsMap.value.map { (date, transactions) ->
                TransactionMonitoringDashboardViewModel.FTMDataModel(date, transactions)
            }
            val totalTransactionsCount = Ref.IntRef().apply { element = entries.sumOf { it.transactionsList.size } }
            val previousTransactionItemIndex = remember { Ref.IntRef() }
            val scrollState = rememberLazyListState()
            val scope = rememberCoroutineScope()
            LazyColumn(state = scrollState) {
                itemsIndexed(entries) { index, _ ->
                    BindTransactionsItemContent(
                        entries, scrollState, entries.lastIndex, previousTransactionItemIndex,
                        totalTransactionsCount, viewModel, screenName, resources, bankAccountsList.value,
                        transactionDashboardInterfaceImpl, entries, scope
                    )(this, index)
                }
            }
        }
    }
}

/**
 * The applied transaction filters as removable chips, wrapping onto new lines.
 */
@Composable
fun FilteredTagsList(
    viewModel: TransactionMonitoringDashboardViewModel,
    transactionFilterData: List<TransactionMonitoringDashboardViewModel.FilterTransactionModel>,
    transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl
) {
    FlowRow(
        modifier = Modifier.padding(vertical = 8.dp),
        mainAxisSpacing = 4.dp,
        crossAxisSpacing = 4.dp
    ) {
        transactionFilterData.forEachIndexed { index, _ ->
            FilteredTagsListItem(index, transactionFilterData, transactionDashboardInterfaceImpl).Content()
        }
    }
}

/**
 * One transaction row of the transactions tab, matched to its account among accountsList.
 */
@Composable
fun PopulateTransactionItems(
    resources: Resources,
    transaction: Transactions,
    screenName: String,
    accountsList: List<*>,
    transactionDashboardInterfaceImpl: TransactionDashboardInterfaceImpl,
    viewModel: TransactionMonitoringDashboardViewModel
) {
    PopulateSummaryTransactionItems(
        resources, transaction, screenName,
        accountsList.filterIsInstance<Accounts>(), transactionDashboardInterfaceImpl
    )
}

/**
 * Spinner shown under the list while the next page of transactions loads.
 */
@Composable
fun ShowProgressBar() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(id = R.dimen.dimen_20dp)),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = ns_primary_color)
    }
}
