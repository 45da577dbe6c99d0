/*
 * Renders one row of a lazy list of date-grouped account transactions. A normal row draws a date
 * header followed by each transaction in that group. The row at lastIndex instead starts loading
 * more transactions. The caller builds one instance with the list state and shared counters, then
 * invokes it for each index inside a lazy list.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.res.Resources
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.android.mcafee.theme.ns_gray_700_color
import com.android.mcafee.theme.poppinsFontFamily
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.AccountDetailViewModel
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringDashboardViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * previousTransactionItemIndex and totalTransactionsCount are IntRef boxes, so any write to
 * element through the same reference is seen by every row.
 */
class BindAccountTransactionsListItemsIndexedContent(
    private val items: List<TransactionMonitoringDashboardViewModel.FTMDataModel>,
    private val accountScrollState: LazyListState,
    private val lastIndex: Int,
    private val previousTransactionItemIndex: Ref.IntRef,
    private val totalTransactionsCount: Ref.IntRef,
    private val viewModel: AccountDetailViewModel,
    private val screenName: String,
    private val resources: Resources,
    private val accountDetailsInterfaceImpl: AccountDetailsInterfaceImpl,
    private val accounts: Accounts,
    private val transactionListEntries: MutableList<TransactionMonitoringDashboardViewModel.FTMDataModel>,
    private val scope: CoroutineScope,
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        // This read happens before the branch, so index must lie inside items even for the loading
        // row, or this throws IndexOutOfBoundsException.
        val item = items[index]

        // Captured during composition, so loadMoreTransactions receives the scroll position from
        // when this row was composed, not from when the coroutine runs.
        val transactionItemIndex = accountScrollState.firstVisibleItemIndex
        // Example: with lastIndex 9 and element 4, row 9 takes this branch. Once element equals 9,
        // row 9 falls to the else branch and is drawn as an ordinary date group.
        if (lastIndex == index && previousTransactionItemIndex.element != index) {
            // The spinner appears only when the counted transactions exceed 20, for example at 21
            // but not at 20.
            if (totalTransactionsCount.element > 20) {
                ShowProgressBar()
            }               // This statement is to ensure - async call is triggered once only

            // The coroutine runs on the main dispatcher in a new scope that is separate from the
            // scope field and from this row's lifetime.
            CoroutineScope(Dispatchers.Main).launch(
                block = {
                    loadMoreTransactions(
                        previousTransactionItemIndex, index, transactionItemIndex,
                        accountDetailsInterfaceImpl, transactionListEntries, scope, accountScrollState
                    )
                }
            )

        } else {
            val date = viewModel.setTransactionDate(item.transactionDate)
            Text(
                text = date,
                modifier = Modifier
                   .testTag("${screenName}_date")
                   .semantics(false) {
                       // This lets UI Automator read the test tag as the node's resource id.
                       testTagsAsResourceId = true
                   },
                color = ns_gray_700_color,
                fontSize = dimensionResource(id = R.dimen.dashboard_textSize_12sp).value.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = poppinsFontFamily
            )

            // Draws one item per transaction in the group; an empty transactionsList leaves only
            // the date header.
            for (transactions in item.transactionsList){
                PopulateAccountTransactionItems(
                    resources,
                    transactions,
                    screenName,
                    viewModel,
                    accountDetailsInterfaceImpl,
                    accounts
                )
            }
        }

    }
}
